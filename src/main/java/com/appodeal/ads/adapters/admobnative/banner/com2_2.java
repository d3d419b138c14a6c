/*
 * Loads an AdMob native ad and presents it as a unified banner. load builds an AdLoader for the
 * unit key. Its native-ad listener is an s8_2 given this instance, the context, the banner params,
 * the callback and 5, and a Com1_2 at selector 0 reports failures, opens and clicks to the same
 * callback. The NativeAd and NativeAdView fields are released and cleared by onDestroy.
 */
package com.appodeal.ads.adapters.admobnative.banner;

import android.content.Context;

import com.applovin.impl.s8_2;
import com.appodeal.ads.AdUnitParams;
import com.appodeal.ads.adapters.admob.unified.UnifiedAdmobAdUnitParams;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class com2_2 extends UnifiedBanner {
    public NativeAdView default_;
    public NativeAd throws_;

    @Override
    public final void load(ContextProvider contextProvider, UnifiedAdParams adParams, AdUnitParams adUnitParams, UnifiedAdCallback callback) {
        UnifiedBannerParams bannerParams = (UnifiedBannerParams) adParams;
        UnifiedAdmobAdUnitParams unitParams = (UnifiedAdmobAdUnitParams) adUnitParams;
        UnifiedBannerCallback bannerCallback = (UnifiedBannerCallback) callback;
        Context context = contextProvider.getApplicationContext();

        // Image assets are fetched as drawables rather than URLs, and only one image is requested.
        NativeAdOptions adOptions = new NativeAdOptions
                .Builder()
                .setReturnUrlsForImageAssets(false)
                .setRequestMultipleImages(false)
                .build();

        AdLoader adLoader = new AdLoader
                .Builder(context, unitParams.getKey())
                .forNativeAd(new s8_2(this, context, bannerParams, bannerCallback, 5))
                .withAdListener(new Com1_2(bannerCallback))
                .withNativeAdOptions(adOptions)
                .build();

        // Loading is asynchronous; the outcome arrives later through the two listeners set above.
        adLoader.loadAd(unitParams.getRequest());
    }

    @Override
    public final void onDestroy() {
        // The ad is destroyed before the view, and each field is null-checked, so onDestroy does
        // no harm before a load completes or when called twice.
        NativeAd nativeAd = this.throws_;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        this.throws_ = null;

        NativeAdView adView = default_;
        if (adView != null) {
            adView.destroy();
        }

        // Re-reads default_ after destroy, then strips its child views before dropping the
        // reference.
        adView = default_;
        if (adView != null) {
            adView.removeAllViews();
        }
        default_ = null;
    }

}
