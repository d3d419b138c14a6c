/*
 * Loads a Bigo banner whose size comes from the unified banner params, then attaches the shared
 * listener when the banner is about to show. load picks exactly one size, builds a
 * BannerAdListener2, keeps it in bannerListener and registers it as the load listener.
 * onPrepareToShow reuses that same instance as the interaction listener. onDestroy releases the
 * Bigo banner and clears both fields.
 */
package com.appodeal.ads.adapters.bigo_ads.banner;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.AdUnitParams;
import com.appodeal.ads.adapters.bigo_ads.BigoAdsAdapter;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;

import sg.bigo.ads.api.AdSize;
import sg.bigo.ads.api.BannerAd;
import sg.bigo.ads.api.BannerAdLoader;
import sg.bigo.ads.api.BannerAdRequest;

public final class BannerAdapter extends UnifiedBanner {

    /**
     * onDestroy and onPrepareToShow both check this for null, so neither touches the banner while
     * it is unset.
     */
    public BannerAd bannerAd;
    public BannerAdListener2 bannerListener;

    @Override
    public void load(ContextProvider contextProvider, UnifiedAdParams unifiedAdParams, AdUnitParams adUnitParams, UnifiedAdCallback unifiedAdCallback) {
        UnifiedBannerParams params = (UnifiedBannerParams) unifiedAdParams;
        BigoAdsAdapter adapterParams = (BigoAdsAdapter) adUnitParams;
        UnifiedBannerCallback callback = (UnifiedBannerCallback) unifiedAdCallback;

        // Each getClass call is a null check: it throws NullPointerException on a null argument
        // before any listener or request is built.
        contextProvider.getClass();
        params.getClass();
        adapterParams.getClass();
        callback.getClass();
        Context context = contextProvider.getApplicationContext();

        bannerListener = new BannerAdListener2(this, callback);
        AdSize adSize;
        // Smart banners come first, then leaderboard, then the default BANNER. For example, a
        // context that allows smart banners and would also qualify for leaderboard gets an
        // adaptive size from params.getMaxWidth(context). Only this branch turns on refresh on
        // rotate, because the adaptive size depends on the available width.
        if (params.useSmartBanners(context)) {
            setRefreshOnRotate(true);
            adSize = AdSize.getAdaptiveAdSize(context, params.getMaxWidth(context));
            adSize.getClass();
        } else if (params.needLeaderBoard(context)) {
            adSize = AdSize.LEADERBOARD;
            adSize.getClass();
        } else {
            adSize = AdSize.BANNER;
            adSize.getClass();
        }
        // adapterParams.slotId is passed as the slot id, and the request carries exactly one
        // size.
        new BannerAdLoader.Builder().withAdLoadListener(bannerListener).build().loadAd(
                new BannerAdRequest.Builder()
                        .withSlotId(adapterParams.slotId).withAdSizes(adSize)
                        .build()
        );
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // Both fields are cleared even when no banner existed, so a later onPrepareToShow finds no
        // banner and attaches nothing.
        bannerAd = null;
        bannerListener = null;
    }

    @Override
    public void onPrepareToShow(Activity activity, UnifiedAdParams unifiedAdParams) {
        UnifiedBannerParams params = (UnifiedBannerParams) unifiedAdParams;

        activity.getClass();
        params.getClass();
        // The superclass step runs first; the interaction listener is attached only when a banner
        // exists, and it is the same instance created in load.
        super.onPrepareToShow(activity, params);
        if (bannerAd != null) {
            bannerAd.setAdInteractionListener(bannerListener);
        }
    }
}
