/*
 * Builds SCAR banner, interstitial and rewarded ad objects for one of two implementations chosen
 * by variant. Each object is wired to its Unity handler through a callback holder, and its load is
 * scheduled through com5_2.static_. Variant 0 uses loader classes given an
 * app.ads4.AdRequestFactory; any other variant uses wrapper classes given an
 * app.state.ViewStateHolder. The factory field must be set to the matching type before any load
 * method runs, and the inherited finally_ is cast to com3_2 and passed to every object built.
 */
package app.talnenor;

import android.content.Context;

import androidx.room.c0_2;

import com.ralrero.protobuf.j5;
import com.google.android.gms.ads.AdView;
import com.unity3d.scar.adapter.common.com3_2;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

import scar.ads.BannerAdContext;
import scar.ads.BannerAdLoader2;
import scar.ads.FullScreenAdLoader;
import scar.ads.InterstitialAdContext;
import scar.ads.RewardedAdContext;

import ads.banner.InterstitialAdHolder;
import ads.banner.RewardedAdHolder;

import ads.AdConfig;

public final class ScarAdLoader extends j5 {
    /**
     * Set after construction. It is cast per variant in every load method, so a value of the wrong
     * type throws ClassCastException. A null value passes the cast and reaches the constructors as
     * null.
     */
    public Object factory;
    /**
     * 0 selects the loader classes; every other value selects the wrapper classes.
     */
    public final int variant;

    public ScarAdLoader(com3_2 adapter, int variant) {
        super(adapter);
        this.variant = variant;
    }

    @Override
    public final void extends_(Context context, BannerView bannerView, AdConfig scarAd, int width, int height, ScarBannerAdHandler scarBannerAdHandler) {
        // Both branches set the container, the size and a fresh AdView before scheduling, so the
        // request that DispatchTask runs sees a filled-in object. The DispatchTask kind (0 for the
        // loader, 3 for the wrapper) must match the object's type, because DispatchTask casts on
        // it.
        switch (variant) {
            case 0:
                BannerAdLoader2 loader = new BannerAdLoader2(context, scarAd, (app.ads4.AdRequestFactory) factory, (com3_2) finally_, 0);
                loader.container = bannerView;
                loader.adWidth = width;
                loader.adHeight = height;
                loader.adView = new AdView(context);
                loader.callbackHolder = new BannerAdContext(scarBannerAdHandler, loader);
                com.bumptech.glide.com5_2.static_(new DispatchTask(loader, 0));
                break;
            default:
                ads.banner.BannerAdWrapper wrapper = new ads.banner.BannerAdWrapper(context, scarAd, (app.state.ViewStateHolder) factory, (com3_2) finally_, 1);
                wrapper.adContainer = bannerView;
                wrapper.adWidth = width;
                wrapper.adHeight = height;
                wrapper.adView = new AdView(context);
                wrapper.callbackHolder = new ads.banner.BannerAdHandlerHolder(scarBannerAdHandler, wrapper);
                com.bumptech.glide.com5_2.static_(new DispatchTask(wrapper, 3));
        }
    }

    @Override
    public final void default_(Context context, AdConfig scarAd, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        // The interstitial and rewarded paths differ only in the integer given to the constructor
        // (0 here, 1 for rewarded), the callback holder type, and the trailing number passed to
        // c0_2.
        switch (variant) {
            case 0:
                FullScreenAdLoader loader = new FullScreenAdLoader(context, scarAd, (app.ads4.AdRequestFactory) factory, (com3_2) finally_, 0);
                loader.callbackHolder = new InterstitialAdContext(scarInterstitialAdHandler, loader);
                // c0_2 receives this loader, the built object, the ad config, false and a number
                // that differs per call site: 6 and 9 for interstitial, 7 and 10 for rewarded.
                com.bumptech.glide.com5_2.static_(new c0_2(this, loader, scarAd, false, 6));
                break;
            default:
                ads.banner.InterstitialAdWrapper wrapper = new ads.banner.InterstitialAdWrapper(context, scarAd, (app.state.ViewStateHolder) factory, (com3_2) finally_, 0);
                wrapper.callbackHolder = new InterstitialAdHolder(scarInterstitialAdHandler, wrapper);
                com.bumptech.glide.com5_2.static_(new c0_2(this, wrapper, scarAd, false, 9));
        }
    }

    @Override
    public final void throws_(Context context, AdConfig scarAd, ScarRewardedAdHandler scarRewardedAdHandler) {
        // Same construction as the interstitial path, but the constructor integer is 1 and the
        // holder is a rewarded type.
        switch (variant) {
            case 0:
                FullScreenAdLoader loader = new FullScreenAdLoader(context, scarAd, (app.ads4.AdRequestFactory) factory, (com3_2) finally_, 1);
                loader.callbackHolder = new RewardedAdContext(scarRewardedAdHandler, loader);
                com.bumptech.glide.com5_2.static_(new c0_2(this, loader, scarAd, false, 7));
                break;
            default:
                ads.banner.InterstitialAdWrapper wrapper = new ads.banner.InterstitialAdWrapper(context, scarAd, (app.state.ViewStateHolder) factory, (com3_2) finally_, 1);
                wrapper.callbackHolder = new RewardedAdHolder(scarRewardedAdHandler, wrapper);
                com.bumptech.glide.com5_2.static_(new c0_2(this, wrapper, scarAd, false, 10));
        }
    }
}
