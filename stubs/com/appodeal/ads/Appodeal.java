/* Stand-in for the Appodeal SDK: no ad server here; caches stay empty, nothing is ever loaded or shown. */
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.appodeal.ads.initializing.ApdInitializationError;
import com.appodeal.ads.utils.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Appodeal's static API. Initialisation completes (no errors); the ad caches stay empty, so no
 * type is ever loaded, can be shown or is shown.
 */
public final class Appodeal
{
    public static final int NONE = 0;
    public static final int INTERSTITIAL = 3;
    public static final int BANNER = 4;
    public static final int BANNER_VIEW = 64;
    public static final int REWARDED_VIDEO = 128;
    public static final int MREC = 256;
    public static final int NATIVE = 512;

    private static int initializedTypes;
    private static int autoCacheTypes = INTERSTITIAL | BANNER | BANNER_VIEW | REWARDED_VIDEO | MREC | NATIVE;
    private static Log.LogLevel logLevel = Log.LogLevel.none;
    private static boolean muteVideosIfCallsMuted;
    private static BannerCallbacks bannerCallbacks;
    private static InterstitialCallbacks interstitialCallbacks;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;
    private static NativeCallbacks nativeCallbacks;
    private static AdRevenueCallbacks adRevenueCallbacks;

    private Appodeal()
    {
    }

    public static void initialize(Context context, String appKey, int adTypes, final ApdInitializationCallback callback)
    {
        initializedTypes |= adTypes;
        Mediation.start(context);
        com.appodeal.consent.ConsentManager.start(context);
        if (callback != null)
        {
            new Handler(Looper.getMainLooper()).post(() -> callback.onInitializationFinished(new ArrayList<ApdInitializationError>()));
        }
        // The types that cache by themselves are requested once initialisation is told.
        new Handler(Looper.getMainLooper()).post(() -> cache(context instanceof Activity ? (Activity) context : null, adTypes & autoCacheTypes));
    }

    public static boolean isInitialized(int adTypes)
    {
        return (initializedTypes & adTypes) == adTypes && adTypes != 0;
    }

    public static void setAutoCache(int adTypes, boolean autoCache)
    {
        autoCacheTypes = autoCache ? (autoCacheTypes | adTypes) : (autoCacheTypes & ~adTypes);
    }

    public static boolean isAutoCacheEnabled(int adTypes)
    {
        return (autoCacheTypes & adTypes) == adTypes;
    }

    public static void setLogLevel(Log.LogLevel level)
    {
        logLevel = level;
    }

    public static void muteVideosIfCallsMuted(boolean mute)
    {
        muteVideosIfCallsMuted = mute;
    }

    public static void cache(Activity activity, int adTypes)
    {
        cache(activity, adTypes, 1);
    }

    /** Each type's request goes through a network adapter; its answer goes to the type's callbacks. */
    public static void cache(Activity activity, int adTypes, int count)
    {
        new Handler(Looper.getMainLooper()).post(() -> Mediation.request(activity, adTypes, interstitialCallbacks,
                rewardedVideoCallbacks, bannerCallbacks, nativeCallbacks));
    }

    public static boolean isLoaded(int adTypes)
    {
        return false;
    }

    public static boolean canShow(int adTypes, String placement)
    {
        return false;
    }

    public static boolean canShow(int adTypes)
    {
        return false;
    }

    /** Nothing is loaded, so nothing is shown. */
    public static boolean show(Activity activity, int adTypes, String placement)
    {
        return false;
    }

    public static boolean show(Activity activity, int adTypes)
    {
        return false;
    }

    public static int getAvailableNativeAdsCount()
    {
        return 0;
    }

    public static List<NativeAd> getNativeAds(int count)
    {
        return Collections.emptyList();
    }

    public static BannerView getBannerView(Context context)
    {
        return new BannerView(context);
    }

    public static void destroy(int adTypes)
    {
        Mediation.destroy(adTypes);
    }

    public static void setBannerCallbacks(BannerCallbacks callbacks)
    {
        bannerCallbacks = callbacks;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks)
    {
        interstitialCallbacks = callbacks;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks)
    {
        rewardedVideoCallbacks = callbacks;
    }

    public static void setNativeCallbacks(NativeCallbacks callbacks)
    {
        nativeCallbacks = callbacks;
    }

    public static void setAdRevenueCallbacks(AdRevenueCallbacks callbacks)
    {
        adRevenueCallbacks = callbacks;
    }
}
