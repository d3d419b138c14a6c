/* Stand-in for the Appodeal SDK's request flow (not in the tree): no ad server, so no waterfall comes down;
 * each request goes to the tree's BigoAds adapter for its type, and the network's answer goes back to the app's callbacks. */
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import com.appodeal.ads.adapters.bigo_ads.BigoAdsAdapter;
import com.appodeal.ads.adapters.bigo_ads.banner.BannerAdapter;
import com.appodeal.ads.adapters.bigo_ads.interstitial.InterstitialAdapter;
import com.appodeal.ads.adapters.bigo_ads.mrec.MrecAdapter;
import com.appodeal.ads.adapters.bigo_ads.native_ad.NativeAdapter;
import com.appodeal.ads.adapters.bigo_ads.rewarded.BigoRewardedAd;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.unified.UnifiedAd;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;

import java.lang.ref.WeakReference;

/**
 * Runs one load per ad type through a network adapter. The placement's slot is the placement name
 * ("default" when the app names none); a load's answer is handed to the callbacks the app set.
 */
final class Mediation
{
    static final String DEFAULT_PLACEMENT = "default";

    private static Context applicationContext;
    private static WeakReference<Activity> resumedActivity = new WeakReference<>(null);

    /** The adapter of the last request of each type, let go when the type is destroyed. */
    private static UnifiedAd<?, ?, ?> interstitial, rewarded, banner, mrec, nativeAd;

    private Mediation()
    {
    }

    static void start(Context context)
    {
        applicationContext = context.getApplicationContext();
    }

    /** A request of the types given; each type's answer goes to its callbacks (null: nobody is told). */
    static void request(Activity activity, int adTypes, InterstitialCallbacks interstitialCallbacks,
            RewardedVideoCallbacks rewardedVideoCallbacks, BannerCallbacks bannerCallbacks, NativeCallbacks nativeCallbacks)
    {
        if (activity != null)
        {
            resumedActivity = new WeakReference<>(activity);
            if (applicationContext == null)
            {
                start(activity);
            }
        }
        ContextProvider contextProvider = new ContextProvider()
        {
            @Override
            public Context getApplicationContext()
            {
                return applicationContext;
            }

            @Override
            public Activity getResumedActivity()
            {
                return resumedActivity.get();
            }
        };
        BigoAdsAdapter unit = new BigoAdsAdapter(DEFAULT_PLACEMENT);
        if ((adTypes & Appodeal.INTERSTITIAL) != 0)
        {
            destroy(interstitial);
            InterstitialAdapter adapter = new InterstitialAdapter();
            interstitial = adapter;
            adapter.load(contextProvider, new UnifiedInterstitialParams() {}, unit, new InterstitialCallback(interstitialCallbacks));
        }
        if ((adTypes & Appodeal.REWARDED_VIDEO) != 0)
        {
            destroy(rewarded);
            BigoRewardedAd adapter = new BigoRewardedAd();
            rewarded = adapter;
            adapter.load(contextProvider, new UnifiedRewardedParams() {}, unit, new RewardedCallback(rewardedVideoCallbacks));
        }
        if ((adTypes & (Appodeal.BANNER | Appodeal.BANNER_VIEW)) != 0)
        {
            destroy(banner);
            BannerAdapter adapter = new BannerAdapter();
            banner = adapter;
            adapter.load(contextProvider, new BannerParams(), unit, new BannerCallback(bannerCallbacks));
        }
        if ((adTypes & Appodeal.MREC) != 0)
        {
            destroy(mrec);
            MrecAdapter adapter = new MrecAdapter();
            mrec = adapter;
            adapter.load(contextProvider, new UnifiedMrecParams() {}, unit, new MrecCallback());
        }
        if ((adTypes & Appodeal.NATIVE) != 0)
        {
            destroy(nativeAd);
            NativeAdapter adapter = new NativeAdapter();
            nativeAd = adapter;
            adapter.load(contextProvider, new UnifiedNativeParams() {}, unit, new NativeCallback(nativeCallbacks));
        }
    }

    static void destroy(int adTypes)
    {
        if ((adTypes & Appodeal.INTERSTITIAL) != 0)
        {
            destroy(interstitial);
            interstitial = null;
        }
        if ((adTypes & Appodeal.REWARDED_VIDEO) != 0)
        {
            destroy(rewarded);
            rewarded = null;
        }
        if ((adTypes & (Appodeal.BANNER | Appodeal.BANNER_VIEW)) != 0)
        {
            destroy(banner);
            banner = null;
        }
        if ((adTypes & Appodeal.MREC) != 0)
        {
            destroy(mrec);
            mrec = null;
        }
        if ((adTypes & Appodeal.NATIVE) != 0)
        {
            destroy(nativeAd);
            nativeAd = null;
        }
    }

    private static void destroy(UnifiedAd<?, ?, ?> ad)
    {
        if (ad != null)
        {
            ad.onDestroy();
        }
    }

    /** Banner sizes from the screen: 728x90 from 728 dp of width up, adaptive banners off. */
    private static final class BannerParams implements UnifiedBannerParams
    {
        @Override
        public boolean useSmartBanners(Context context)
        {
            return false;
        }

        @Override
        public boolean needLeaderBoard(Context context)
        {
            return getMaxWidth(context) >= 728;
        }

        @Override
        public int getMaxWidth(Context context)
        {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return (int) (metrics.widthPixels / metrics.density);
        }
    }

    private static final class InterstitialCallback extends UnifiedInterstitialCallback
    {
        private final InterstitialCallbacks app;

        InterstitialCallback(InterstitialCallbacks app)
        {
            this.app = app;
        }

        @Override
        public void onAdLoaded()
        {
            if (app != null) app.onInterstitialLoaded(false);
        }

        @Override
        public void onAdLoadFailed(LoadingError error)
        {
            if (app != null) app.onInterstitialFailedToLoad();
        }

        @Override
        public void onAdShowFailed(ShowError error)
        {
            if (app != null) app.onInterstitialShowFailed();
        }

        @Override
        public void printError(String message, Object code)
        {
            android.util.Log.d("Appodeal", "interstitial: " + message + " (" + code + ")");
        }

        @Override
        public void onAdShown()
        {
            if (app != null) app.onInterstitialShown();
        }

        @Override
        public void onAdClicked()
        {
            if (app != null) app.onInterstitialClicked();
        }

        @Override
        public void onAdExpired()
        {
            if (app != null) app.onInterstitialExpired();
        }

        @Override
        public void onAdClosed()
        {
            if (app != null) app.onInterstitialClosed();
        }

        @Override
        public void onAdFinished()
        {
        }
    }

    private static final class RewardedCallback extends UnifiedRewardedCallback
    {
        private final RewardedVideoCallbacks app;
        private boolean finished;

        RewardedCallback(RewardedVideoCallbacks app)
        {
            this.app = app;
        }

        @Override
        public void onAdLoaded()
        {
            if (app != null) app.onRewardedVideoLoaded(false);
        }

        @Override
        public void onAdLoadFailed(LoadingError error)
        {
            if (app != null) app.onRewardedVideoFailedToLoad();
        }

        @Override
        public void onAdShowFailed(ShowError error)
        {
            if (app != null) app.onRewardedVideoShowFailed();
        }

        @Override
        public void printError(String message, Object code)
        {
            android.util.Log.d("Appodeal", "rewarded: " + message + " (" + code + ")");
        }

        @Override
        public void onAdShown()
        {
            if (app != null) app.onRewardedVideoShown();
        }

        @Override
        public void onAdClicked()
        {
            if (app != null) app.onRewardedVideoClicked();
        }

        @Override
        public void onAdExpired()
        {
            if (app != null) app.onRewardedVideoExpired();
        }

        @Override
        public void onAdClosed()
        {
            if (app != null) app.onRewardedVideoClosed(finished);
        }

        @Override
        public void onAdFinished()
        {
            finished = true;
            if (app != null) app.onRewardedVideoFinished(1, "");
        }
    }

    private static final class BannerCallback extends UnifiedBannerCallback
    {
        private final BannerCallbacks app;

        BannerCallback(BannerCallbacks app)
        {
            this.app = app;
        }

        @Override
        public void onAdLoaded(View view, int height)
        {
            if (app != null) app.onBannerLoaded(height, false);
        }

        @Override
        public void onAdLoadFailed(LoadingError error)
        {
            if (app != null) app.onBannerFailedToLoad();
        }

        @Override
        public void onAdShowFailed(ShowError error)
        {
            if (app != null) app.onBannerShowFailed();
        }

        @Override
        public void printError(String message, Object code)
        {
            android.util.Log.d("Appodeal", "banner: " + message + " (" + code + ")");
        }

        @Override
        public void onAdShown()
        {
            if (app != null) app.onBannerShown();
        }

        @Override
        public void onAdClicked()
        {
            if (app != null) app.onBannerClicked();
        }

        @Override
        public void onAdExpired()
        {
            if (app != null) app.onBannerExpired();
        }
    }

    /** The app sets no MREC callbacks: the answer is only logged. */
    private static final class MrecCallback extends UnifiedMrecCallback
    {
        @Override
        public void onAdLoaded(View view, int height)
        {
        }

        @Override
        public void onAdLoadFailed(LoadingError error)
        {
            android.util.Log.d("Appodeal", "mrec: " + error);
        }

        @Override
        public void onAdShowFailed(ShowError error)
        {
        }

        @Override
        public void printError(String message, Object code)
        {
            android.util.Log.d("Appodeal", "mrec: " + message + " (" + code + ")");
        }

        @Override
        public void onAdShown()
        {
        }

        @Override
        public void onAdClicked()
        {
        }

        @Override
        public void onAdExpired()
        {
        }
    }

    private static final class NativeCallback extends UnifiedNativeCallback
    {
        private final NativeCallbacks app;

        NativeCallback(NativeCallbacks app)
        {
            this.app = app;
        }

        @Override
        public void onAdLoaded()
        {
            if (app != null) app.onNativeLoaded();
        }

        @Override
        public void onAdLoadFailed(LoadingError error)
        {
            if (app != null) app.onNativeFailedToLoad();
        }

        @Override
        public void onAdShowFailed(ShowError error)
        {
            if (app != null) app.onNativeShowFailed(null);
        }

        @Override
        public void printError(String message, Object code)
        {
            android.util.Log.d("Appodeal", "native: " + message + " (" + code + ")");
        }

        @Override
        public void onAdShown()
        {
            if (app != null) app.onNativeShown(null);
        }

        @Override
        public void onAdClicked()
        {
            if (app != null) app.onNativeClicked(null);
        }

        @Override
        public void onAdExpired()
        {
            if (app != null) app.onNativeExpired();
        }
    }
}
