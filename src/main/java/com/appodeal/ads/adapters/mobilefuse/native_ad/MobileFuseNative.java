/*
 * Requests a MobileFuse native ad for the unified native pipeline. The ad needs a resumed
 * activity, and its outcome is reported only through `NativeAdListener`, which receives both the
 * callback and the ad. This class keeps no reference to the ad, so `onDestroy` has nothing to
 * release.
 */
package com.appodeal.ads.adapters.mobilefuse.native_ad;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.mobilefuse.MobileFuseAdUnitParams;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.mobilefuse.sdk.MobileFuseNativeAd;

public final class MobileFuseNative extends UnifiedNative<MobileFuseAdUnitParams> {

    @Override
    public void load(@NonNull ContextProvider context, @NonNull UnifiedNativeParams params, @NonNull MobileFuseAdUnitParams adUnitParams, @NonNull UnifiedNativeCallback callback) {
        Activity activity = context.getResumedActivity();
        if (activity != null) {
            MobileFuseNativeAd ad = new MobileFuseNativeAd(
                    activity,
                    adUnitParams.placementId
            );
            ad.setAdListener(new NativeAdListener(callback, ad));
            ad.loadAd();
        } else {
            // As on the MREC path, a missing resumed activity is reported as `NoFill` rather than
            // as a separate error.
            callback.onAdLoadFailed(LoadingError.NoFill);
        }
    }

    @Override
    public void onDestroy() {

    }
}
