/*
 * Loads a Bigo medium-rectangle banner and wires it the same way as the banner adapter. load
 * builds a BannerAdListener2 in its MREC form, stores it and registers it with the loader.
 * onPrepareToShow sets that listener on the banner when one exists, and onDestroy destroys the
 * banner and drops both references. Unlike the banner path, the requested size never depends on
 * the params or the context.
 */
package com.appodeal.ads.adapters.bigo_ads.mrec;

import android.app.Activity;

import com.appodeal.ads.AdUnitParams;
import com.appodeal.ads.adapters.bigo_ads.BigoAdsAdapter;
import com.appodeal.ads.adapters.bigo_ads.banner.BannerAdListener2;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;

import sg.bigo.ads.api.AdSize;
import sg.bigo.ads.api.BannerAd;
import sg.bigo.ads.api.BannerAdLoader;
import sg.bigo.ads.api.BannerAdRequest;

public final class MrecAdapter extends UnifiedMrec {

    public BannerAd bannerAd;
    public BannerAdListener2 bannerListener;

    @Override
    public void load(ContextProvider contextProvider, UnifiedAdParams unifiedAdParams, AdUnitParams adUnitParams, UnifiedAdCallback unifiedAdCallback) {
        UnifiedMrecParams params = (UnifiedMrecParams) unifiedAdParams;
        BigoAdsAdapter adapterParams = (BigoAdsAdapter) adUnitParams;
        UnifiedMrecCallback callback = (UnifiedMrecCallback) unifiedAdCallback;

        // Each getClass throws NullPointerException on null; contextProvider and params are
        // checked here but used nowhere else in load.
        contextProvider.getClass();
        params.getClass();
        adapterParams.getClass();
        callback.getClass();

        bannerListener = new BannerAdListener2(this, callback);

        // The request carries the slot id and a single fixed size, MEDIUM_RECTANGLE.
        new BannerAdLoader.Builder()
                .withAdLoadListener(bannerListener)
                .build()
                .loadAd(
                        new BannerAdRequest.Builder()
                                .withSlotId(adapterParams.slotId).withAdSizes(AdSize.MEDIUM_RECTANGLE)
                                .build()
                );
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // Clearing both fields after destroy makes a later onPrepareToShow skip the banner
        // entirely.
        bannerAd = null;
        bannerListener = null;
    }

    @Override
    public void onPrepareToShow(Activity activity, UnifiedAdParams unifiedAdParams) {
        UnifiedMrecParams params = (UnifiedMrecParams) unifiedAdParams;

        activity.getClass();
        params.getClass();
        // The superclass step runs before the listener is attached, and the null guard covers the
        // case where no banner is held.
        super.onPrepareToShow(activity, params);
        if (bannerAd != null) {
            bannerAd.setAdInteractionListener(bannerListener);
        }
    }
}
