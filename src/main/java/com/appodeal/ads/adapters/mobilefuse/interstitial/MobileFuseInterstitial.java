/*
 * Wraps a MobileFuse interstitial in the unified interstitial contract. `load` builds the ad on
 * the application context with the placement and mute setting, routes its events through an
 * `AdCallbackBridge` to the given callback, starts loading and keeps the instance in `ad`. `show`
 * plays the ad only once it reports loaded, and `onDestroy` drops the reference.
 */
package com.appodeal.ads.adapters.mobilefuse.interstitial;

import android.app.Activity;

import com.appodeal.ads.ShowError;
import com.appodeal.ads.adapters.iab.vast.unified.AdCallbackBridge;
import com.appodeal.ads.adapters.mobilefuse.MobileFuseAdUnitParams;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.mobilefuse.sdk.MobileFuseInterstitialAd;

public final class MobileFuseInterstitial extends UnifiedInterstitial<MobileFuseAdUnitParams> {

    public MobileFuseInterstitialAd ad;

    @Override
    public void load(ContextProvider context, UnifiedInterstitialParams params, MobileFuseAdUnitParams adUnitParams, UnifiedInterstitialCallback callback) {
        MobileFuseInterstitialAd ad = new MobileFuseInterstitialAd(context.getApplicationContext(), adUnitParams.placementId);
        ad.setMuted(adUnitParams.muted);
        ad.setListener(new AdCallbackBridge(this, callback));
        ad.loadAd();

        this.ad = ad;
    }

    @Override
    public void onDestroy() {
        ad = null;
    }

    @Override
    public void show(Activity activity, UnifiedInterstitialCallback callback) {
        // A null `ad` (no load yet, or cleared by `onDestroy`) and an ad that is still loading
        // both end in the show-failure branch.
        if (ad != null && ad.isLoaded()) {
            ad.showAd();
        } else {
            callback.onAdShowFailed(ShowError.NetworkShowError.ErrorDuringShow.INSTANCE);
        }
    }
}
