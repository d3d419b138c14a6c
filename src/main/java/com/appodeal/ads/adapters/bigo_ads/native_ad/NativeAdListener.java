/*
 * Relays Bigo native load errors to a unified native callback. The error's message and code are
 * first logged with printError, then mapped through BigoAdsNetwork.Companion.mapError and reported
 * with onAdLoadFailed.
 */
package com.appodeal.ads.adapters.bigo_ads.native_ad;

import com.appodeal.ads.adapters.bigo_ads.BigoAdsNetwork;
import com.appodeal.ads.unified.UnifiedNativeCallback;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;

public final class NativeAdListener implements AdLoadListener {
    public final UnifiedNativeCallback callback;

    public NativeAdListener(UnifiedNativeCallback unifiedNativeCallback) {
        unifiedNativeCallback.getClass();
        this.callback = unifiedNativeCallback;
    }

    @Override // sg.bigo.ads.api.AdLoadListener
    public void onAdLoaded(Ad ad) {
    }

    @Override // sg.bigo.ads.api.AdLoadListener
    public void onError(AdError adError) {
        // getClass throws NullPointerException on a null error before anything is logged or
        // reported.
        adError.getClass();
        this.callback.printError(adError.getMessage(), adError.getCode());
        this.callback.onAdLoadFailed(BigoAdsNetwork.Companion.mapError(adError));
    }
}
