/*
 * Pairs a banner or MREC adapter with its unified callback, so one listener type serves both view
 * formats. Each adapter creates one instance in load, passes it to the Bigo loader as the load
 * listener, and later sets it as the banner's interaction listener.
 */
package com.appodeal.ads.adapters.bigo_ads.banner;

import com.appodeal.ads.adapters.bigo_ads.mrec.MrecAdapter;
import com.appodeal.ads.adapters.bigo_ads.unified.BigoUnifiedViewAd;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedViewAd;
import com.appodeal.ads.unified.UnifiedViewAdCallback;

import sg.bigo.ads.api.Ad;

public final class BannerAdListener2 extends BigoUnifiedViewAd {
    // 0 for banner, 1 for MREC
    public final int adType;
    /**
     * Both constructors fill viewAd and callback the same way, so code holding this listener can
     * reach the adapter and its callback whichever format adType says.
     */
    public final UnifiedViewAd viewAd;
    public final UnifiedViewAdCallback callback;

    public BannerAdListener2(BannerAdapter bannerAdapter, UnifiedBannerCallback unifiedBannerCallback) {
        super(unifiedBannerCallback);
        adType = 0;
        // Calling getClass on a null callback throws NullPointerException, so the listener is
        // never built with a null callback field.
        unifiedBannerCallback.getClass();
        this.viewAd = bannerAdapter;
        this.callback = unifiedBannerCallback;
    }

    public BannerAdListener2(MrecAdapter mrecAdapter, UnifiedMrecCallback unifiedMrecCallback) {
        super(unifiedMrecCallback);
        adType = 1;
        unifiedMrecCallback.getClass();
        this.viewAd = mrecAdapter;
        this.callback = unifiedMrecCallback;
    }

    @Override
    public final void onAdLoaded(Ad ad) {}
}
