/*
 * Loads a MobileFuse 300x250 banner as an MREC ad. The banner is built on the currently resumed
 * activity; without one, `load` reports `NoFill` at once and no ad object exists. Events reach the
 * callback through an `AdCallbackBridge` that also holds the banner, and `onDestroy` destroys and
 * forgets whatever banner the last load stored.
 */
package com.appodeal.ads.adapters.mobilefuse.mrec;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.iab.vast.unified.AdCallbackBridge;
import com.appodeal.ads.adapters.mobilefuse.MobileFuseAdUnitParams;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.mobilefuse.sdk.MobileFuseBannerAd;

public final class MobileFuseMrec extends UnifiedMrec<MobileFuseAdUnitParams> {

    public MobileFuseBannerAd bannerAd;

    @Override
    public void load(@NonNull ContextProvider context, @NonNull UnifiedMrecParams unifiedMrecParams, @NonNull MobileFuseAdUnitParams adUnitParams, @NonNull UnifiedMrecCallback callback) {
        Activity activity = context.getResumedActivity();
        if (activity != null) {
            MobileFuseBannerAd ad = new MobileFuseBannerAd(
                    activity,
                    adUnitParams.placementId,
                    MobileFuseBannerAd.AdSize.BANNER_300x250
            );
            // With autorefresh off, the banner keeps the one ad it loaded and does not fetch new
            // ones on its own.
            ad.setAutorefreshEnabled(false);
            ad.setMuted(adUnitParams.muted);
            ad.setListener(new AdCallbackBridge(callback, ad));
            ad.loadAd();

            bannerAd = ad;
        } else {
            // The banner needs a resumed activity to be created
            callback.onAdLoadFailed(LoadingError.NoFill);
        }
    }

    @Override
    public void onDestroy() {
        // `bannerAd` is null when load never ran, found no resumed activity, or `onDestroy`
        // already ran.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        bannerAd = null;
    }
}
