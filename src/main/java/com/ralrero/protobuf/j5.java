package com.ralrero.protobuf;

import android.content.Context;

import ads.AdConfig;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the SCAR ad loaders: the error handler they report to (finally_) and the loaded ads by
 * placement id; subclasses load banners (extends_), interstitials (default_) and rewarded ads
 * (throws_).
 */
public abstract class j5 {
    public final Object finally_;
    public final ConcurrentHashMap<String, Object> loadedAds = new ConcurrentHashMap<>();

    public j5(Object errorHandler) {
        this.finally_ = errorHandler;
    }

    public abstract void extends_(Context context, BannerView bannerView, AdConfig scarAd, int width, int height, ScarBannerAdHandler handler);

    public abstract void default_(Context context, AdConfig scarAd, ScarInterstitialAdHandler handler);

    public abstract void throws_(Context context, AdConfig scarAd, ScarRewardedAdHandler handler);
}
