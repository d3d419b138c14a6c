/*
 * Base activity that prepares theme, window background and edge-to-edge system bars before the
 * activity is created, requests ad consent and initialization in onCreate and again in each
 * onStart, and releases the shared native-ad pool and loaders in onDestroy. It also observes its
 * own lifecycle, but those observer callbacks only pass through to the interface defaults. When
 * the ad SDK is ready, onAdSdkInitialized finds the current destination of the primary
 * NavHostFragment and, if it is an AdFragment, asks it for native and banner ads and calls
 * loadInterstitialAd. loadInterstitialAd reads and updates the shared AdsHolder.manager state, so
 * every activity built on this class shares one stored interstitial and one request throttle.
 */
package hu.selronia.tibowa.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.FrameMetrics;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.fragment.NavHostFragment;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.adapter2.ListenerAdapter;
import ads.AdCallbackDispatcher;
import app.ads2.AdEventHandler;
import app.device.AppContext;
import app.device.AppState;
import app.dispatch2.ResourceBoolFunction;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.uimanager.AdBannerHost;
import hu.selronia.tibowa.uimanager.AdFormat;
import hu.selronia.tibowa.uimanager.AdGate;
import hu.selronia.tibowa.uimanager.AdManager;
import hu.selronia.tibowa.uimanager.AdMobHandler;
import hu.selronia.tibowa.uimanager.Interpolators;
import hu.selronia.tibowa.uimanager.AdsHolder;
import hu.selronia.tibowa.uimanager.AdAppLovin;
import hu.selronia.tibowa.uimanager.AppodealAd;
import hu.selronia.tibowa.uimanager.InterstitialLoadCallback;
import hu.selronia.tibowa.uimanager.SharedInstance;
import hu.selronia.tibowa.uimanager.Timestamped;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

public abstract class BaseActivityAbstract extends AppCompatActivity implements
        DefaultLifecycleObserver {
    public static final int NONE = 0;
    /**
     * Assigned in onCreate from AppContext's preferences and set to null in onDestroy, so it is
     * null before onCreate and after onDestroy.
     */
    public SharedPreferences preferences;

    /**
     * DEADLINE exists only from API 31, so it is read behind a version check, while the other
     * durations are read on every call.
     */
    public static void logFrameMetrics(final FrameMetrics frameMetrics) {
        if (Build.VERSION.SDK_INT >= 31) {
            frameMetrics.getMetric(FrameMetrics.DEADLINE);
        }
        frameMetrics.getMetric(FrameMetrics.DRAW_DURATION);
        frameMetrics.getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION);
        frameMetrics.getMetric(FrameMetrics.ANIMATION_DURATION);
        frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION);
    }

    @Override
    public final void attachBaseContext(final Context newBase) {
        // The activity's base context is the one AppContext wraps around the given context, so
        // resource and configuration lookups through this activity go through that wrapper.
        super.attachBaseContext(AppContext.instance.wrapContext(newBase));
    }

    public final void requestInitialization(boolean button) {
        // Calls to requestConsentUpdate on this activity instance are serialized; the callback
        // receives this activity and the same flag that was passed in.
        synchronized (this) {
            AdGate.gate.requestConsentUpdate(this, button, new com.pubmatic.sdk.common.Com1_2(this, button));
        }
    }

    public void measureLayoutCreationTime(View view) {
        // Frame metrics listeners need API 24; the listener's callbacks are delivered on the
        // looper of the thread that calls this method.
        if (Build.VERSION.SDK_INT >= 24) {
            getWindow().addOnFrameMetricsAvailableListener(new Window.OnFrameMetricsAvailableListener() {
                @Override
                public void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int i) {
                    logFrameMetrics(frameMetrics);
                }
            }, new Handler(Looper.myLooper()));
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // When AppState has no settings, the task is removed and the process exits, and the return
        // keeps super.onCreate from running at all.
        if (AppState.instance.settings == null) {
            finishAndRemoveTask();  // mégsem kezdünk neki semminek
            System.exit(0);
            return;
        }
        // Apply either the light or dark theme at app launch
        preferences = AppContext.instance.getPreferences(getApplication());
        // Theme and window background are applied before super.onCreate so the views created
        // afterwards pick them up.
        SharedInstance.applyPreferredTheme(this, preferences);
        SharedInstance.applyWindowBackground(this, preferences, false);
        // Set up the styles of the system bars
        boolean isConstantsNightMode = getResources().getBoolean(R.bool.night_mode);
        final int color = getResources().getColor(android.R.color.transparent);
        int lightRes = EdgeToEdge.getDefaultLightScrim();
        int darkRes = EdgeToEdge.getDefaultDarkScrim();
        SystemBarStyle lightConfig = SystemBarStyle.auto(lightRes, darkRes, new ResourceBoolFunction(isConstantsNightMode, 1));
        // In night mode the second style is dark with a transparent scrim; otherwise it is light
        // with transparent scrims for both variants.
        SystemBarStyle darkConfig = isConstantsNightMode ? SystemBarStyle.dark(color) : SystemBarStyle.light(color, color);

        // EdgeToEdge takes the status bar style first and the navigation bar style second, and is
        // enabled before super.onCreate.
        EdgeToEdge.enable(this, lightConfig, darkConfig);
        super.onCreate(savedInstanceState);
        // Registering the activity as an observer of its own lifecycle makes the final observer
        // overrides below receive each transition.
        getLifecycle().addObserver(this);
        AppContext.instance.mainHandler.post(new androidx.compose.ui.platform.lpt5(27));
        AppContext.instance.getPreferences().isReady();
        // initializing the advertisement
        requestInitialization(true);

    }

    @Override
    public final void onCreate(@NonNull final LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onDestroy() {
        // AdsHolder.manager and Interpolators.interpolator are reached through their classes, so
        // whenever any activity of this class is destroyed, the queued native ads and loaders are
        // cleared for every user of that shared state.
        super.onDestroy();
        // release the preferences
        preferences = null;

        AdManager manager = AdsHolder.manager;
        AdCallbackDispatcher pool = Interpolators.interpolator;

        // The pool stays locked while the queue is drained; if releasing one ad throws, the error
        // is logged and the loop goes on with the next entry until the queue is empty.
        synchronized (pool) {
            while (!pool.queue.isEmpty()) {
                try {
                    Timestamped ad = pool.queue.pollFirst();
                    if (null != ad) {
                        AdCallbackDispatcher.release(ad);
                    }
                } catch (Exception e) {
                    Log.e("TiBoWa", "AdNativePool.onDestroy() ", e);
                }
            }
        }

        // The AdMob loaders are just dropped, while each AppLovin loader is destroyed first and
        // then cleared; a null loader is skipped.
        manager.adMobNativeLoader = null;
        manager.adMobNativeLoaderFallback = null;

        MaxNativeAdLoader maxNativeAdLoader = manager.appLovinNativeLoader;
        if (null != maxNativeAdLoader) {
            maxNativeAdLoader.destroy();
            manager.appLovinNativeLoader = null;
        }
        maxNativeAdLoader = manager.appLovinNativeLoaderFallback;
        if (null != maxNativeAdLoader) {
            maxNativeAdLoader.destroy();
            manager.appLovinNativeLoaderFallback = null;
        }

    }

    /**
     * Empty, so the observer's destroy event does nothing; cleanup happens in onDestroy().
     */
    @Override
    public final void onDestroy(@NonNull final LifecycleOwner owner) {
    }

    @Override
    public final void onPause(@NonNull final LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public final void onResume(@NonNull final LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The token holds the settings' feature string only while some preference is enabled and
        // is null otherwise; consent is then requested again with the preferences' ready state as
        // the flag.
        if (AppContext.instance.getPreferences().isAnyEnabled()) {
            AppContext.instance.token = AppState.instance.settings.getFeatures().toString();
        } else {
            AppContext.instance.token = null;
        }
        requestInitialization(AppContext.instance.getPreferences().isReady());
    }

    @Override
    public void onStart(@NonNull final LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public final void onStop(@NonNull final LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    /**
     * Only the current destination inside the primary NavHostFragment is considered, and only
     * while that host is added; any exception while requesting ads is logged and swallowed.
     */
    public final void onAdSdkInitialized() {
        AdFragment adFragment = null;
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fr = fragmentManager.getPrimaryNavigationFragment();
        if (fr instanceof NavHostFragment) {     // jelenlegi fragment
            if (fr.isAdded()) {                 // hozzáadva
                try {
                    fr = ((NavHostFragment) fr).getChildFragmentManager().getPrimaryNavigationFragment();
                    if (fr instanceof AdFragment) {
                        adFragment = (AdFragment) fr;
                        if (adFragment.isNativeEnabled())
                            adFragment.loadNative(false, true, null);
                        if (adFragment.isBannerEnabled())
                            adFragment.loadBanner(false, true, null);
                        if (adFragment.isInterstitialEnabled()) {
                            // While the fragment's adRequested flag is set, no interstitial is
                            // requested for it and the case is logged instead.
                            if (!adFragment.adRequested) {
                                loadInterstitialAd(false, true);
                            } else {
                                Log.e("TiBoWa", "BAA.onInitializationCompletedAdMob() isInterstitialShowed = true");
                            }
                        }
                    }
                } catch (Exception e) {
                    AppContext.instance.logError("BAA.onInitializationCompletedAdMob()", e);
                }
            }
        }
    }

    /**
     * Returns true only when a stored interstitial is handed on through its onAdLoaded; every
     * request path returns false. Nothing happens when isLoading is true or the ad SDK is not
     * initialized yet.
     */
    public final boolean loadInterstitialAd(final boolean isLoading, boolean retry) {
        if (!isLoading) {      // interstitial ad API
            AdManager manager = AdsHolder.manager;
            if (manager.sdkInitialized.get()) {
                AdBannerHost interstitial = manager.rewardedInterstitialState;

                long time = System.currentTimeMillis();
                if (interstitial != null && interstitial.getAdObject() != null) {
                    long loadTime = interstitial.lastLoadTime;
                    if (loadTime != 0L) {
                        // the expiry comparison is computed but its result is not used
                        if (2700000L + loadTime <= time) {
                            int expiryOrder = loadTime < time ? -1 : loadTime == time ? 0 : 1;
                        }
                        // A stored ad with a nonzero load time is handed on only if more than
                        // adRetryIntervalMillis has passed since lastInterstitialShownTime and the
                        // activity is at least STARTED; otherwise the call returns false without a
                        // new request. A stored ad whose load time is 0 falls through to the
                        // request branch below.
                        if (manager.lastInterstitialShownTime + AdManager.adRetryIntervalMillis < time
                                && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            interstitial.onAdLoaded();
                            manager.rewardedInterstitialState = null;
                            return true;
                        }
                        return false;
                    }
                }
                // a new interstitial is requested at most every 3 minutes
                if (manager.lastNativeLoadTime + 180000 < time || manager.lastNativeLoadTime > time) {
                    // Example: with lastNativeLoadTime at 1,000,000 ms, a call at 1,150,000
                    // requests nothing, while one at 1,180,001 does; a stored time later than now,
                    // as after a clock change, also lets a request through. The new time is taken
                    // right before the request is made.
                    manager.lastNativeLoadTime = System
                            .currentTimeMillis();
                    // The previous stored interstitial is released before a new controller takes
                    // its place.
                    if (manager.rewardedInterstitialState != null) {
                        manager.rewardedInterstitialState.release();
                        manager.rewardedInterstitialState = null;
                    }
                    AdFormat format = AdFormat.INTERSTITIAL;
                    // Each branch stores its controller in rewardedInterstitialState, where the
                    // next call finds it and checks its ad object and load time.
                    switch (manager.getActiveNetwork(
                            format)) {
                        case AD_MOB: {
                            AdMobHandler controller = new AdMobHandler(this, format, retry);
                            int id = retry
                                    ? R.string.ad_mob_interstitial_test
                                    : R.string.ad_mob_interstitial;
                            InterstitialLoadCallback
                                    callback = new InterstitialLoadCallback(controller, 0);
                            // The AdMob request times out after 12 seconds; loading runs
                            // asynchronously, and its result reaches the controller through the
                            // callback.
                            AdRequest.Builder requestBuilder = new AdRequest.Builder().setHttpTimeoutMillis(12000);
                            InterstitialAd.load(this, getString(id), requestBuilder.build(), callback);
                            manager.rewardedInterstitialState = controller;
                            break;
                        }
                        case APP_LOVIN: {
                            AdAppLovin controller = new AdAppLovin(this, format, retry);
                            int id = retry
                                    ? R.string.ad_app_lovin_interstitial_test
                                    : R.string.ad_app_lovin_interstitial;
                            MaxInterstitialAd interstitialAd = new MaxInterstitialAd(getString(id));
                            // The AppLovin ad plays with sound and gets its expiration and event
                            // listeners before loadAd starts loading.
                            interstitialAd.setExtraParameter("video_muted", "false");
                            controller.interstitialAd = interstitialAd;
                            ListenerAdapter listener = new ListenerAdapter(controller, 24);
                            interstitialAd.setExpirationListener(new AdEventHandler());
                            interstitialAd.setListener(listener);
                            interstitialAd.loadAd();
                            manager.rewardedInterstitialState = controller;
                            return false;
                        }
                        case APPODEAL: {
                            AppodealAd controller = new AppodealAd(this, format, retry);
                            // 3: Appodeal interstitial ad type
                            if (Appodeal.isLoaded(3)) {
                                // When an Appodeal interstitial is already cached, the controller
                                // gets a placeholder ad object and is synced at once; otherwise
                                // caching is started.
                                controller.interstitialAd = new Object();
                                controller.syncAfterLoad();
                            } else {
                                Appodeal.cache(this, 3);
                            }
                            manager.rewardedInterstitialState = controller;
                            return false;
                        }
                        default:
                            // For a network that no case handles, the value is reported and no
                            // controller is stored, but lastNativeLoadTime was already updated, so
                            // the next request waits the full three minutes.
                            androidx.fragment.app.e_2.catch_(manager.getActiveNetwork(
                                    format), "AdManager.createInterstitial() networkActive: ");
                            return false;
                    }
                }
            }
        }
        return false;
    }
}
