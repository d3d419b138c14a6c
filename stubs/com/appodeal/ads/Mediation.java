/* Stand-in for the Appodeal SDK's request flow (not in the tree): no ad server, so no waterfall comes down;
 * each request asks the tree's network adapters for its type in turn (AdMob, BigoAds, MobileFuse, DT Exchange, Mintegral), and the answer goes
 * back to the app's callbacks. */
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import com.appodeal.ads.adapters.admob.unified.UnifiedAdmobAdUnitParams;
import com.appodeal.ads.adapters.admobmediation.banner.AdmobBannerListenerFactory;
import com.appodeal.ads.adapters.admobmediation.interstitial.AdmobInterstitialLoadListenerFactory;
import com.appodeal.ads.adapters.bigo_ads.BigoAdsAdapter;
import com.appodeal.ads.adapters.bigo_ads.banner.BannerAdapter;
import com.appodeal.ads.adapters.bigo_ads.interstitial.InterstitialAdapter;
import com.appodeal.ads.adapters.bigo_ads.mrec.MrecAdapter;
import com.appodeal.ads.adapters.bigo_ads.native_ad.NativeAdapter;
import com.appodeal.ads.adapters.bigo_ads.rewarded.BigoRewardedAd;
import com.appodeal.ads.adapters.dtexchange.DtExchangeAdParams;
import com.appodeal.ads.adapters.dtexchange.banner.DtExchangeBannerAd;
import com.appodeal.ads.adapters.dtexchange.interstitial.DtExchangeInterstitialAd;
import com.appodeal.ads.adapters.dtexchange.rewarded.RewardedAdapter;
import com.appodeal.ads.adapters.mintegral.MintegralAdUnitParams;
import com.appodeal.ads.adapters.mintegral.interstitial.MintegralInterstitial;
import com.appodeal.ads.adapters.mintegral.mrec.MintegralMrec;
import com.appodeal.ads.adapters.mobilefuse.MobileFuseAdUnitParams;
import com.appodeal.ads.adapters.mobilefuse.interstitial.MobileFuseInterstitial;
import com.appodeal.ads.adapters.mobilefuse.mrec.MobileFuseMrec;
import com.appodeal.ads.adapters.mobilefuse.native_ad.MobileFuseNative;
import com.appodeal.ads.adapters.mobilefuse.rewarded.MobileFuseRewardedAdapter;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedAd;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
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
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Runs one load per ad type through the networks' adapters, one network after the other until one
 * fills. The placement's slot is the placement name ("default" when the app names none); the last
 * answer is handed to the callbacks the app set.
 */
final class Mediation
{
    static final String DEFAULT_PLACEMENT = "default";
    static final String DEFAULT_SEGMENT = "default";

    private static Context applicationContext;
    private static WeakReference<Activity> resumedActivity = new WeakReference<>(null);

    /** The adapter that holds (or is loading) each type's ad, let go when the type is destroyed. */
    private static final Map<Integer, UnifiedAd<?, ?, ?>> held = new HashMap<>();

    /** Builds the callback of one network's try; the Runnable is what a failed load goes on to. */
    private interface CallbackFactory
    {
        UnifiedAdCallback make(Runnable onFailed);
    }

    private Mediation()
    {
    }

    static void start(Context context)
    {
        applicationContext = context.getApplicationContext();
    }

    /** One network's adapter for a type, and what that network is asked for. */
    private static final class Network
    {
        final Supplier<? extends UnifiedAd<?, ?, ?>> adapter;
        final Function<String, AdUnitParams> unit;

        Network(Supplier<? extends UnifiedAd<?, ?, ?>> adapter, Function<String, AdUnitParams> unit)
        {
            this.adapter = adapter;
            this.unit = unit;
        }
    }

    private static Network bigo(Supplier<? extends UnifiedAd<?, ?, ?>> adapter)
    {
        return new Network(adapter, BigoAdsAdapter::new);
    }

    private static Network mobileFuse(Supplier<? extends UnifiedAd<?, ?, ?>> adapter)
    {
        return new Network(adapter, placement -> new MobileFuseAdUnitParams(placement, false));
    }

    private static Network admob(Supplier<? extends UnifiedAd<?, ?, ?>> adapter)
    {
        return new Network(adapter, UnifiedAdmobAdUnitParams::new);
    }

    private static Network mintegral(Supplier<? extends UnifiedAd<?, ?, ?>> adapter)
    {
        return new Network(adapter, placement -> new MintegralAdUnitParams(placement, placement, false));
    }

    private static Network dtExchange(Supplier<? extends UnifiedAd<?, ?, ?>> adapter)
    {
        return new Network(adapter, DtExchangeAdParams::new);
    }

    /** The networks of each type, in the order they are asked. */
    private static Network[] networks(int type)
    {
        switch (type)
        {
            case Appodeal.INTERSTITIAL:
                return new Network[]{admob(AdmobInterstitialLoadListenerFactory::new), bigo(InterstitialAdapter::new), mobileFuse(MobileFuseInterstitial::new), dtExchange(DtExchangeInterstitialAd::new), mintegral(MintegralInterstitial::new)};
            case Appodeal.REWARDED_VIDEO:
                return new Network[]{bigo(BigoRewardedAd::new), mobileFuse(MobileFuseRewardedAdapter::new), dtExchange(RewardedAdapter::new)};
            case Appodeal.BANNER:
                return new Network[]{admob(AdmobBannerListenerFactory::new), bigo(BannerAdapter::new), dtExchange(DtExchangeBannerAd::new)};
            case Appodeal.MREC:
                return new Network[]{bigo(MrecAdapter::new), mobileFuse(MobileFuseMrec::new), dtExchange(com.appodeal.ads.adapters.dtexchange.mrec.MrecAdapter::new), mintegral(MintegralMrec::new)};
            default:
                return new Network[]{bigo(NativeAdapter::new), mobileFuse(MobileFuseNative::new)};
        }
    }

    /** A request of the types given; each type's answer goes to its callbacks (null: nobody is told). */
    static void request(Activity activity, int adTypes, final InterstitialCallbacks interstitialCallbacks,
            final RewardedVideoCallbacks rewardedVideoCallbacks, final BannerCallbacks bannerCallbacks, final NativeCallbacks nativeCallbacks)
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
        if ((adTypes & Appodeal.INTERSTITIAL) != 0)
        {
            load(Appodeal.INTERSTITIAL, 0, contextProvider, new FullscreenParams(),
                    next -> new InterstitialCallback(interstitialCallbacks, next),
                    () -> { if (interstitialCallbacks != null) interstitialCallbacks.onInterstitialFailedToLoad(); });
        }
        if ((adTypes & Appodeal.REWARDED_VIDEO) != 0)
        {
            load(Appodeal.REWARDED_VIDEO, 0, contextProvider, new FullscreenParams(),
                    next -> new RewardedCallback(rewardedVideoCallbacks, next),
                    () -> { if (rewardedVideoCallbacks != null) rewardedVideoCallbacks.onRewardedVideoFailedToLoad(); });
        }
        if ((adTypes & (Appodeal.BANNER | Appodeal.BANNER_VIEW)) != 0)
        {
            load(Appodeal.BANNER, 0, contextProvider, new BannerParams(),
                    next -> new BannerCallback(bannerCallbacks, next),
                    () -> { if (bannerCallbacks != null) bannerCallbacks.onBannerFailedToLoad(); });
        }
        if ((adTypes & Appodeal.MREC) != 0)
        {
            load(Appodeal.MREC, 0, contextProvider, new UnifiedMrecParams() {}, MrecCallback::new,
                    () -> android.util.Log.d("Appodeal", "mrec: no fill"));
        }
        if ((adTypes & Appodeal.NATIVE) != 0)
        {
            load(Appodeal.NATIVE, 0, contextProvider, new UnifiedNativeParams() {},
                    next -> new NativeCallback(nativeCallbacks, next),
                    () -> { if (nativeCallbacks != null) nativeCallbacks.onNativeFailedToLoad(); });
        }
    }

    /** Asks the network at index; a failed load asks the next one, and after the last, noFill runs. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void load(int type, int index, ContextProvider contextProvider, UnifiedAdParams params,
            CallbackFactory callbacks, Runnable noFill)
    {
        destroyHeld(type);
        Network[] networks = networks(type);
        if (index >= networks.length)
        {
            noFill.run();
            return;
        }
        UnifiedAd ad = networks[index].adapter.get();
        held.put(type, ad);
        ad.load(contextProvider, params, networks[index].unit.apply(DEFAULT_PLACEMENT),
                callbacks.make(() -> load(type, index + 1, contextProvider, params, callbacks, noFill)));
    }

    static void destroy(int adTypes)
    {
        for (int type : new int[]{Appodeal.INTERSTITIAL, Appodeal.REWARDED_VIDEO, Appodeal.BANNER, Appodeal.MREC, Appodeal.NATIVE})
        {
            if ((adTypes & (type == Appodeal.BANNER ? Appodeal.BANNER | Appodeal.BANNER_VIEW : type)) != 0)
            {
                destroyHeld(type);
            }
        }
    }

    private static void destroyHeld(int type)
    {
        UnifiedAd<?, ?, ?> ad = held.remove(type);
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

        /** A leaderboard is 90 dp tall, a standard banner 50 dp. */
        @Override
        public int getMaxHeight(Context context)
        {
            return needLeaderBoard(context) ? 90 : 50;
        }
    }

    /** Interstitial and rewarded requests: the default placement and segment; no server sets a longest video (0: none). */
    private static final class FullscreenParams implements UnifiedInterstitialParams, UnifiedRewardedParams
    {
        @Override
        public String obtainPlacementId()
        {
            return DEFAULT_PLACEMENT;
        }

        @Override
        public String obtainSegmentId()
        {
            return DEFAULT_SEGMENT;
        }

        @Override
        public int getMaxDuration()
        {
            return 0;
        }
    }

    private static final class InterstitialCallback extends UnifiedInterstitialCallback
    {
        private final InterstitialCallbacks app;

        private final Runnable onFailed;

        InterstitialCallback(InterstitialCallbacks app, Runnable onFailed)
        {
            this.app = app;
            this.onFailed = onFailed;
        }

        @Override
        public void onAdLoaded()
        {
            if (app != null) app.onInterstitialLoaded(false);
        }

        @Override
        public void onAdLoadFailed(LoadingError error)
        {
            onFailed.run();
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

        private final Runnable onFailed;

        RewardedCallback(RewardedVideoCallbacks app, Runnable onFailed)
        {
            this.app = app;
            this.onFailed = onFailed;
        }

        @Override
        public void onAdLoaded()
        {
            if (app != null) app.onRewardedVideoLoaded(false);
        }

        @Override
        public void onAdLoadFailed(LoadingError error)
        {
            onFailed.run();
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

        private final Runnable onFailed;

        BannerCallback(BannerCallbacks app, Runnable onFailed)
        {
            this.app = app;
            this.onFailed = onFailed;
        }

        @Override
        public void onAdLoaded(View view, int height)
        {
            if (app != null) app.onBannerLoaded(height, false);
        }

        @Override
        public void onAdLoadFailed(LoadingError error)
        {
            onFailed.run();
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
        private final Runnable onFailed;

        MrecCallback(Runnable onFailed)
        {
            this.onFailed = onFailed;
        }

        @Override
        public void onAdLoaded(View view, int height)
        {
        }

        @Override
        public void onAdLoadFailed(LoadingError error)
        {
            onFailed.run();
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

        private final Runnable onFailed;

        NativeCallback(NativeCallbacks app, Runnable onFailed)
        {
            this.app = app;
            this.onFailed = onFailed;
        }

        @Override
        public void onAdLoaded()
        {
            if (app != null) app.onNativeLoaded();
        }

        @Override
        public void onAdLoadFailed(LoadingError error)
        {
            onFailed.run();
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
