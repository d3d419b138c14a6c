/*
 * Plugs the banner listener into the AdmobBanner base by overriding its listener factory, so every
 * listener it creates is an AdmobBannerListener.
 */
package com.appodeal.ads.adapters.admobmediation.banner;

import com.appodeal.ads.adapters.admob.banner.AdmobBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

public final class AdmobBannerListenerFactory extends AdmobBanner {
    @Override
    public final AdListener createListener(UnifiedBannerCallback callback, BaseAdView adView, int slot) {
        // The cast assumes the base passes an AdView; any other BaseAdView subclass throws
        // ClassCastException here.
        return new AdmobBannerListener((AdView) adView, callback, slot);
    }
}
