/*
 * Loads a Bigo interstitial for a slot id and shows it only if it is present and not expired. load
 * creates an InterstitialAdListener, keeps it in interstitialListener and registers it with the
 * loader. show attaches that same listener for interactions just before showing. onDestroy
 * releases the ad and clears both fields, so any later show reports a failure through the
 * callback.
 */
package com.appodeal.ads.adapters.bigo_ads.interstitial;

import android.app.Activity;

import com.appodeal.ads.AdUnitParams;
import com.appodeal.ads.ShowError;
import com.appodeal.ads.adapters.bigo_ads.BigoAdsAdapter;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;

import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.InterstitialAdLoader;
import sg.bigo.ads.api.InterstitialAdRequest;

public final class InterstitialAdapter extends UnifiedInterstitial {

    public InterstitialAd interstitialAd;
    public InterstitialAdListener interstitialListener;

    @Override
    public void load(ContextProvider contextProvider, UnifiedAdParams unifiedAdParams, AdUnitParams adUnitParams, UnifiedAdCallback unifiedAdCallback) {
        UnifiedInterstitialParams params = (UnifiedInterstitialParams) unifiedAdParams;
        BigoAdsAdapter adapterParams = (BigoAdsAdapter) adUnitParams;
        UnifiedInterstitialCallback callback = (UnifiedInterstitialCallback) unifiedAdCallback;

        // The getClass calls are null checks that throw NullPointerException early; params is
        // checked even though the request uses only adapterParams.slotId.
        contextProvider.getClass();
        params.getClass();
        adapterParams.getClass();
        callback.getClass();

        interstitialListener = new InterstitialAdListener(this, callback);

        new InterstitialAdLoader.Builder()
                .withAdLoadListener(interstitialListener)
                .build()
                .loadAd(
                        new InterstitialAdRequest.Builder()
                                .withSlotId(adapterParams.slotId)
                                .build()
                );
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = null;
        interstitialListener = null;
    }

    @Override
    public void show(Activity activity, UnifiedFullscreenAdCallback unifiedFullscreenAdCallback) {
        UnifiedInterstitialCallback callback = (UnifiedInterstitialCallback) unifiedFullscreenAdCallback;
        activity.getClass();
        callback.getClass();
        // Reading the field once into a local means the null check, the expiry check and the show
        // call all act on the same reference.
        InterstitialAd interstitialAd = this.interstitialAd;
        // A missing ad and an expired ad lead to the same outcome: the callback gets
        // ErrorDuringShow and nothing is shown.
        if (interstitialAd != null && !interstitialAd.isExpired()) {
            // The listener is attached before show is called, so events raised while showing reach
            // it.
            interstitialAd.setAdInteractionListener(interstitialListener);
            interstitialAd.show();
            return;
        }
        callback.onAdShowFailed(ShowError.NetworkShowError.ErrorDuringShow.INSTANCE);
    }
}
