/*
 * Loads and shows a MobileFuse rewarded ad as an Appodeal unified rewarded adapter. load builds
 * the ad from the unit's placement id and mute flag, routes its events through AdCallbackBridge,
 * starts loading and keeps the instance in rewardedAd. show later reads that field, and onDestroy
 * clears it, so an ad can only be shown after load has run.
 */
package com.appodeal.ads.adapters.mobilefuse.rewarded;

import android.app.Activity;

import com.appodeal.ads.ShowError;
import com.appodeal.ads.adapters.iab.vast.unified.AdCallbackBridge;
import com.appodeal.ads.adapters.mobilefuse.MobileFuseAdUnitParams;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.mobilefuse.sdk.MobileFuseRewardedAd;

public final class MobileFuseRewardedAdapter extends UnifiedRewarded<MobileFuseAdUnitParams> {

    public MobileFuseRewardedAd rewardedAd;

    @Override
    public void load(ContextProvider context, UnifiedRewardedParams adTypeParams, MobileFuseAdUnitParams adUnitParams, UnifiedRewardedCallback callback) {
        MobileFuseRewardedAd mobileFuseAd = new MobileFuseRewardedAd(context.getApplicationContext(), adUnitParams.placementId);
        mobileFuseAd.setMuted(adUnitParams.muted);
        mobileFuseAd.setListener(new AdCallbackBridge(this, callback));
        mobileFuseAd.loadAd();
        rewardedAd = mobileFuseAd;
    }

    @Override
    public void onDestroy() {
        rewardedAd = null;
    }

    @Override
    public void show(Activity activity, UnifiedRewardedCallback callback) {
        MobileFuseRewardedAd ad = rewardedAd;
        // With no prior load, after onDestroy, or while loading is still pending, show reports
        // ErrorDuringShow instead of displaying.
        if (ad != null && ad.isLoaded()) {
            ad.showAd();
        } else {
            callback.onAdShowFailed(ShowError.NetworkShowError.ErrorDuringShow.INSTANCE);
        }
    }
}
