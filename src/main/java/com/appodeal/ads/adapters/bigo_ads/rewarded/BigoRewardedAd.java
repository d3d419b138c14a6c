/*
 * Loads and shows a Bigo rewarded video through the unified rewarded interface. load builds a
 * request for the adapter's slot and hands the loader one InterstitialAdListener, created with
 * this instance and the callback. show later attaches that same listener for interaction events on
 * the stored rewardVideoAd. onDestroy releases the ad and clears both fields, so a show after it
 * reports a show failure.
 */
package com.appodeal.ads.adapters.bigo_ads.rewarded;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.ShowError;
import com.appodeal.ads.adapters.bigo_ads.BigoAdsAdapter;
import com.appodeal.ads.adapters.bigo_ads.interstitial.InterstitialAdListener;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;

import sg.bigo.ads.api.RewardVideoAd;
import sg.bigo.ads.api.RewardVideoAdLoader;
import sg.bigo.ads.api.RewardVideoAdRequest;
import sg.bigo.ads.controller.loader.AbstractAdLoader;

public final class BigoRewardedAd extends UnifiedRewarded<BigoAdsAdapter> {
    @Nullable
    public RewardVideoAd rewardVideoAd;

    /**
     * Created anew on each load and shared between loading and showing, so load has to run before
     * show can attach it.
     */
    public InterstitialAdListener interstitialListener;

    @Override
    public void load(@NonNull ContextProvider contextProvider, @NonNull UnifiedRewardedParams unifiedAdParams, @NonNull BigoAdsAdapter adapter, @NonNull UnifiedRewardedCallback callback) {
        interstitialListener = new InterstitialAdListener(this, callback);
        RewardVideoAdRequest rewardVideoAdRequest = new RewardVideoAdRequest.Builder()
                .withSlotId(adapter.slotId)
                .build();
        AbstractAdLoader rewardVideoAdLoader = new RewardVideoAdLoader.Builder()
                .withAdLoadListener(interstitialListener)
                .build();
        rewardVideoAdLoader.loadAd(rewardVideoAdRequest);
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedRewardedCallback callback) {
        // Copied to a local so the null and expiry checks and the calls below all act on one
        // reference, even if the field changes meanwhile.
        RewardVideoAd rewardVideoAd = this.rewardVideoAd;
        if (rewardVideoAd != null && !rewardVideoAd.isExpired()) {
            rewardVideoAd.setAdInteractionListener(interstitialListener);
            rewardVideoAd.show();
        } else {
            // Reached when no ad is stored or the stored one has expired; nothing is shown in that
            // case.
            callback.onAdShowFailed(ShowError.NetworkShowError.ErrorDuringShow.INSTANCE);
        }
    }

    @Override
    public void onDestroy() {
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
        rewardVideoAd = null;
        interstitialListener = null;
    }
}
