/*
 * Starts a Bigo native ad load for the adapter's slot id, using a fresh NativeAdListener that
 * carries the unified native callback. The adapter keeps no reference to the loader, the request
 * or the listener, which is why onDestroy has nothing to release.
 */
package com.appodeal.ads.adapters.bigo_ads.native_ad;

import com.appodeal.ads.AdUnitParams;
import com.appodeal.ads.adapters.bigo_ads.BigoAdsAdapter;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;

import sg.bigo.ads.api.NativeAdLoader;
import sg.bigo.ads.api.NativeAdRequest;

public final class NativeAdapter extends UnifiedNative {

    @Override
    public void load(ContextProvider contextProvider, UnifiedAdParams unifiedAdParams, AdUnitParams adUnitParams, UnifiedAdCallback unifiedAdCallback) {
        UnifiedNativeParams params = (UnifiedNativeParams) unifiedAdParams;
        BigoAdsAdapter adapterParams = (BigoAdsAdapter) adUnitParams;
        UnifiedNativeCallback callback = (UnifiedNativeCallback) unifiedAdCallback;

        // Each getClass call throws NullPointerException on a null argument; only
        // adapterParams.slotId and the callback are used afterwards.
        contextProvider.getClass();
        params.getClass();
        adapterParams.getClass();
        callback.getClass();

        // A new listener is created for every load call, so two loads never share a listener; each
        // one reports errors to the callback it was given.
        new NativeAdLoader.Builder()
                .withAdLoadListener(new NativeAdListener(callback))
                .build()
                .loadAd(
                        new NativeAdRequest.Builder()
                                .withSlotId(adapterParams.slotId)
                                .build()
                );
    }

    @Override
    public void onDestroy() {}
}
