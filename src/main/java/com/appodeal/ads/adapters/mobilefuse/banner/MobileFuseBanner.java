/*
 * Loads a MobileFuse banner for the unified banner API and destroys it when the ad unit is torn
 * down. load requires a resumed activity and reports NoFill without one. It picks the banner size,
 * builds the ad on the activity with the placement id, turns off auto refresh, attaches a
 * listener, applies the mute flag and loads. The ad is kept in a field so onDestroy can destroy it
 * and clear the reference.
 */
package com.appodeal.ads.adapters.mobilefuse.banner;

import android.app.Activity;

import com.appodeal.ads.AdUnitParams;
import com.appodeal.ads.adapters.mobilefuse.MobileFuseAdUnitParams;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.mobilefuse.sdk.MobileFuseBannerAd;

import io.ktor.client.plugins.api.com3_2;

public final class MobileFuseBanner extends UnifiedBanner {
    public MobileFuseBannerAd ad;

    @Override
    public final void load(ContextProvider contextProvider, UnifiedAdParams adParams, AdUnitParams params, UnifiedAdCallback adCallback) {
        UnifiedBannerParams unifiedAdParams = (UnifiedBannerParams) adParams;
        MobileFuseAdUnitParams adUnitParams = (MobileFuseAdUnitParams) params;
        UnifiedBannerCallback callback = (UnifiedBannerCallback) adCallback;
        contextProvider.getClass();
        unifiedAdParams.getClass();
        adUnitParams.getClass();
        callback.getClass();
        Activity resumedActivity = contextProvider.getResumedActivity();
        if (resumedActivity == null) {
            callback.onAdLoadFailed(LoadingError.NoFill);
            return;
        }
        // If needLeaderBoard returns true for this activity, the size is BANNER_728x90; otherwise
        // it is BANNER_320x50. The same size goes to both the ad and its listener, so they always
        // agree.
        MobileFuseBannerAd.AdSize adSize = unifiedAdParams.needLeaderBoard(resumedActivity) ? MobileFuseBannerAd.AdSize.BANNER_728x90 : MobileFuseBannerAd.AdSize.BANNER_320x50;
        MobileFuseBannerAd mobileFuseBannerAd = new MobileFuseBannerAd(resumedActivity, adUnitParams.placementId, adSize);
        mobileFuseBannerAd.setAutorefreshEnabled(false);
        // The listener is built with the callback, the ad and the chosen size.
        mobileFuseBannerAd.setListener(new com3_2(callback, mobileFuseBannerAd, adSize));
        mobileFuseBannerAd.setMuted(adUnitParams.muted);
        mobileFuseBannerAd.loadAd();
        this.ad = mobileFuseBannerAd;
    }

    @Override
    public final void onDestroy() {
        MobileFuseBannerAd mobileFuseBannerAd = this.ad;
        if (mobileFuseBannerAd != null) {
            mobileFuseBannerAd.destroy();
        }
        // Cleared after destroy, so a second onDestroy finds null and does not destroy the same ad
        // twice.
        this.ad = null;
    }
}
