/*
 * Chooses which ad network serves each ad format, starts that network's SDK once consent allows ad
 * requests, and builds rewarded, rewarded-interstitial and native ad loads on it. initAdSdk has to
 * run first: its first consented pass fills networkByFormat from remote config and the phone
 * country, and every later getActiveNetwork lookup reads that map. Load results come back through
 * onAdLoaded, onAdLoadFailed, onAdShown and trackAdRevenue, which update per-network counters in
 * statsByNetwork. When one format's failures reach its network's threshold, onAdLoadFailed moves
 * that format to another network, logs an analytics event and calls initAdSdk again for the new
 * network.
 */
package hu.selronia.tibowa.uimanager;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import app.io2.MultiplexListener;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.common.util.concurrent.AtomicDouble;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;

import app.device.AppContext;
import app.device.AppPreferences;
import app.device.StringDecoder;

import hu.selronia.tibowa.R;
import hu.selronia.tibowa.ui.AdFragment;
import hu.selronia.tibowa.ui.BaseActivityAbstract;

import app.ads2.AdEventHandler;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class AdManager {
    /**
     * Set by initAdSdk once consent allows ads and the network is resolved. While it is true,
     * initAdSdk returns at once; onAdLoadFailed clears it so the call that follows a switch can
     * start the new network.
     */
    public final AtomicBoolean sdkInitialized       = new AtomicBoolean(false);
    /**
     * Per-SDK start flags that initAdSdk checks before starting a network. In this class only
     * adMobInitialized is set, when MobileAds returns an initialization status.
     */
    public final AtomicBoolean adMobInitialized     = new AtomicBoolean(false);
    public final AtomicBoolean appLovinInitialized  = new AtomicBoolean(false);
    public final AtomicBoolean appodealInitialized  = new AtomicBoolean(false);
    /**
     * Load and switch timestamps in epoch milliseconds. onAdLoadFailed sets the first three to 0
     * on a network switch, and onAdShown sets lastInterstitialShownTime.
     */
    public       volatile long lastSwitchTime        = 0L;
    public       volatile long lastNativeLoadTime    = 0L;
    public       volatile long lastRewardedLoadTime  = 0L;
    public       volatile long lastInterstitialShownTime = 0L;

    /**
     * Number of load failures in a row, per format, after which onAdLoadFailed leaves that
     * network. Read from remote config, forced to 4 if reading the config throws; a value of 0 or
     * below turns switching off for that network.
     */
    public long adMobFallbackThreshold;
    public long appLovinFallbackThreshold;
    public long appodealFallbackThreshold;

    /**
     * Active network for each format, each in its own AtomicReference so onAdLoadFailed can move
     * one format without touching the others. Empty until the first consented initAdSdk call fills
     * it, and getActiveNetwork needs it filled.
     */
    public final EnumMap<AdFormat, AtomicReference<AdNetwork>> networkByFormat = new EnumMap<>(AdFormat.class);
    /**
     * Network resolved from config and country at the first init; onAdLoadFailed sends AdMob
     * failures here.
     */
    public AdNetwork primaryNetwork;
    /**
     * Raw remote config value, sent as given with analytics events even when it did not parse.
     */
    public String primaryNetworkName;
    /**
     * Country code from StringDecoder, matched against the comma-separated country lists and sent
     * with analytics events.
     */
    public String phoneCountry;

    /**
     * Native loaders are built on first use by getAdMobNativeLoader and getAppLovinNativeLoader
     * and reused afterwards; the Fallback ones use the test ad units.
     */
    public AdLoader adMobNativeLoaderFallback;
    public AdLoader adMobNativeLoader;
    public MaxNativeAdLoader appLovinNativeLoaderFallback;
    public MaxNativeAdLoader appLovinNativeLoader;

    /**
     * One CounterMaps per network, filled by the instance block below so getStats finds an entry
     * for every network. intCounts count failed loads since the last success, otherCounts count
     * shown ads and doubleTotals sum revenue, each per format.
     */
    public final EnumMap<AdNetwork, CounterMaps> statsByNetwork = new EnumMap<>(AdNetwork.class);

    public volatile AdBannerHost rewardedInterstitialState;

    {
        for (AdNetwork adNetwork : AdNetwork.values()) {
            statsByNetwork.put(adNetwork, new CounterMaps());
        }
    }

    public static long defaultRetryFactor = 2;
    public static volatile long retryFactor = defaultRetryFactor;
    public static volatile long adRetryIntervalMillis = 360000L;
    /**
     * Portrait AdMob banner requests since the last collapsible one; every request that finds the
     * count at the interval asks for a collapsible banner (AdFragment.loadBanner).
     */
    public static long collapsibleBannerCounter = 0L;
    public static long collapsibleBannerInterval = 3L;
    /**
     * Reads the current network for a format. onAdLoadFailed can change this at runtime, so a
     * value read earlier may be stale.
     */
    public final AdNetwork getActiveNetwork(AdFormat adFormat) {
        return networkByFormat.get(adFormat).get();
    }
    /**
     * Starts a rewarded ad on the network active for REWARDED, using each network's test ad unit
     * when isFallback is true. AdMob and AppLovin load asynchronously and report through the
     * callback objects built here. Appodeal shows at once if a video is already cached; otherwise
     * it only starts caching, so that call shows nothing.
     */
    public final void createRewardedAd(UiHost adFragment, final boolean isFallback) {
        switch (getActiveNetwork(AdFormat.REWARDED)) {
            case AD_MOB: {
                final AdMobHandler adMobHandler = new AdMobHandler(AdFormat.REWARDED, isFallback, adFragment);
                final int adUnitId = isFallback ? R.string.ad_mob_rewarded_test : R.string.ad_mob_rewarded;
                final RewardedLoadCallback rewardedLoadCallback = new RewardedLoadCallback(adMobHandler, 0);
                // 12000 ms gives the AdMob request a 12 second HTTP timeout; the result arrives in
                // rewardedLoadCallback.
                final AdRequest.Builder adRequestBuilder = new AdRequest.Builder().setHttpTimeoutMillis(12000);
                RewardedAd.load(adFragment.getContext(), adFragment.getContext().getString(adUnitId), adRequestBuilder.build(), rewardedLoadCallback);
                return; }
            case APP_LOVIN: {
                final AdAppLovin appLovinAd = new AdAppLovin(AdFormat.REWARDED, isFallback, adFragment);
                final int adUnitId = isFallback ? R.string.ad_app_lovin_rewarded_test : R.string.ad_app_lovin_rewarded;
                // MaxRewardedAd.getInstance returns the SDK's instance for that ad unit. All
                // listeners are set before loadAd so the load result reaches rewardedAdListener.
                appLovinAd.rewardedAd = MaxRewardedAd.getInstance(adFragment.getContext().getString(adUnitId));
                final RewardedAdListener rewardedAdListener = new RewardedAdListener(appLovinAd, appLovinAd.rewardedAd, 0);
                appLovinAd.rewardedAd.setExpirationListener(new AdEventHandler());
                appLovinAd.rewardedAd.setRevenueListener(new AdRevenueListener(appLovinAd, 2));
                appLovinAd.rewardedAd.setListener(rewardedAdListener);
                // Rewarded video plays with sound here, unlike the native loaders, which set
                // video_muted to true.
                appLovinAd.rewardedAd.setExtraParameter("video_muted", "false");
                appLovinAd.rewardedAd.loadAd();
                return; }
            case APPODEAL: {
                final AppodealAd appodealAd = new AppodealAd(AdFormat.REWARDED, isFallback, adFragment);
                final int adUnitId = isFallback ? R.string.ad_appodeal_rewarded_test : R.string.ad_appodeal_rewarded;
                final String adUnitIdString = adFragment.getActivity().getString(adUnitId);
                // Stored in a static field because the Appodeal calls here address ads only by
                // type and placement, with no per-ad object to hold this request.
                AppodealAd.currentRewarded = appodealAd;
                if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
                    // canShow also checks the placement. With isFallback, a refusal for the test
                    // placement is retried once with the regular rewarded placement.
                    if (Appodeal.canShow(Appodeal.REWARDED_VIDEO, adUnitIdString)) {
                        appodealAd.rewardedAd = new Object();
                        appodealAd.prepareRewardedShow();
                        Appodeal.show(adFragment.getActivity(), Appodeal.REWARDED_VIDEO, adUnitIdString);
                    } else if (isFallback) { // Retry with the regular placement.
                        final String adUnitId2 = adFragment.getActivity().getString(R.string.ad_appodeal_rewarded);
                        if (Appodeal.canShow(Appodeal.REWARDED_VIDEO, adUnitId2)) {
                            appodealAd.rewardedAd = new Object();
                            appodealAd.prepareRewardedShow();
                            Appodeal.show(adFragment.getActivity(), Appodeal.REWARDED_VIDEO, adUnitId2);
                        }
                    }
                } else {
                    // Rewarded autocache is turned off in initAdSdk, so nothing loads unless it is
                    // requested here. A later call is needed to show the video once it is cached.
                    Appodeal.cache(adFragment.getActivity(), Appodeal.REWARDED_VIDEO);
                }
                return; }
            default: androidx.fragment.app.e_2.catch_(getActiveNetwork(AdFormat.REWARDED), "AdManager.createRewarded() networkActive: ");
        }
    }
    /**
     * Same flow as createRewardedAd, for the REWARDED_INT format. Only AdMob has its own
     * rewarded-interstitial unit and load call. AppLovin and Appodeal reuse the rewarded ad units
     * and the rewarded-video type; they are told apart by the codes 1 and 3 given to the AppLovin
     * listeners and by prepareRewardedInterShow for Appodeal.
     */
    public final void createRewardedInterstitial(final UiHost adFragment, final boolean isFallback) {
        switch (getActiveNetwork(AdFormat.REWARDED_INT)) {
            case AD_MOB: {
                final AdMobHandler adMobHandler = new AdMobHandler(AdFormat.REWARDED_INT, isFallback, adFragment);
                final int adUnitId = isFallback ? R.string.ad_mob_rewarded_test2 : R.string.ad_mob_rewarded2;
                final RewardedInterLoadCallback rewardedInterLoadCallback = new RewardedInterLoadCallback(adMobHandler);
                final AdRequest.Builder adRequestBuilder = new AdRequest.Builder().setHttpTimeoutMillis(12000);
                RewardedInterstitialAd.load(adFragment.getContext(), adFragment.getContext().getString(adUnitId), adRequestBuilder.build(), rewardedInterLoadCallback);
                return; }
            case APP_LOVIN: {
                final AdAppLovin appLovinAd = new AdAppLovin(AdFormat.REWARDED_INT, isFallback, adFragment);
                final int adUnitId = isFallback ? R.string.ad_app_lovin_rewarded_test : R.string.ad_app_lovin_rewarded;
                appLovinAd.rewardedInterstitialAd = MaxRewardedAd.getInstance(adFragment.getContext().getString(adUnitId));
                final RewardedAdListener rewardedAdListener = new RewardedAdListener(appLovinAd, appLovinAd.rewardedInterstitialAd, 1);
                appLovinAd.rewardedInterstitialAd.setExpirationListener(new AdEventHandler());
                appLovinAd.rewardedInterstitialAd.setRevenueListener(new AdRevenueListener(appLovinAd, 3));
                appLovinAd.rewardedInterstitialAd.setListener(rewardedAdListener);
                appLovinAd.rewardedInterstitialAd.setExtraParameter("video_muted", "false");
                appLovinAd.rewardedInterstitialAd.loadAd();
                return; }
            case APPODEAL: {
                final AppodealAd appodealAd = new AppodealAd(AdFormat.REWARDED_INT, isFallback, adFragment);
                final int adUnitId = isFallback ? R.string.ad_appodeal_rewarded_test : R.string.ad_appodeal_rewarded;
                final String adUnitIdString = adFragment.getActivity().getString(adUnitId);
                AppodealAd.currentRewarded = appodealAd;
                if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
                    if (Appodeal.canShow(Appodeal.REWARDED_VIDEO, adUnitIdString)) {
                        appodealAd.rewardedAd = new Object();
                        appodealAd.prepareRewardedInterShow();
                        Appodeal.show(adFragment.getActivity(), Appodeal.REWARDED_VIDEO, adUnitIdString);
                    } else if (isFallback) { // Retry with the regular placement.
                        final String adUnitId2 = adFragment.getActivity().getString(R.string.ad_appodeal_rewarded);
                        if (Appodeal.canShow(Appodeal.REWARDED_VIDEO, adUnitId2)) {
                            appodealAd.rewardedAd = new Object();
                            appodealAd.prepareRewardedInterShow();
                            Appodeal.show(adFragment.getActivity(), Appodeal.REWARDED_VIDEO, adUnitId2);
                        }
                    }
                } else {
                    Appodeal.cache(adFragment.getActivity(), Appodeal.REWARDED_VIDEO);
                }
                return; }
            default: androidx.fragment.app.e_2.catch_(getActiveNetwork(AdFormat.REWARDED_INT), "AdManager.createRewardedInter() networkActive: ");
        }
    }

    /**
     * Returns the cached AdMob native loader for the test or regular unit, building it on the
     * first call for that kind. Later calls reuse it, so the listener and options set here stay
     * fixed for the loader's life.
     */
    public final AdLoader getAdMobNativeLoader(final boolean isFallback) {
        // Reads as (isFallback and no fallback loader) or (not isFallback and no regular loader),
        // since && binds tighter than ||.
        if (isFallback && adMobNativeLoaderFallback == null || !isFallback && adMobNativeLoader == null) {
            final int adUnitId = isFallback ? R.string.ad_mob_native_test : R.string.ad_mob_native;
            // Built on AppContext.instance rather than an Activity, so the cached loader keeps no
            // Activity reference.
            final AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(AppContext.instance, AppContext.instance.getString(adUnitId))
                    .forNativeAd(new MultiplexListener(isFallback, adUnitId)).withAdListener(new AdMobListener())
                    .withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(1)
                    .setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build());
            if (isFallback) {
                adMobNativeLoaderFallback = adLoaderBuilder.build();
            } else {
                adMobNativeLoader = adLoaderBuilder.build();
            }
        }
        return isFallback ? adMobNativeLoaderFallback : adMobNativeLoader;
    }

    /**
     * AppLovin counterpart of getAdMobNativeLoader: builds each loader once, muted and with its
     * own revenue listener, then returns the cached one.
     */
    public final MaxNativeAdLoader getAppLovinNativeLoader(final boolean isFallback) {
        if (isFallback && appLovinNativeLoaderFallback == null || !isFallback && appLovinNativeLoader == null) {
            final AppLovinNativeAdListener nativeAdListener = new AppLovinNativeAdListener();
            final int adUnitId = isFallback ? R.string.ad_app_lovin_native_test : R.string.ad_app_lovin_native;
            if (isFallback) {
                appLovinNativeLoaderFallback = new MaxNativeAdLoader(AppContext.instance.getString(adUnitId), AppContext.instance);
                appLovinNativeLoaderFallback.setExtraParameter("video_muted", "true");
                appLovinNativeLoaderFallback.setNativeAdListener(nativeAdListener);
                appLovinNativeLoaderFallback.setRevenueListener(new MultiplexListener(26));
            } else {
                appLovinNativeLoader = new MaxNativeAdLoader(AppContext.instance.getString(adUnitId), AppContext.instance);
                appLovinNativeLoader.setExtraParameter("video_muted", "true");
                appLovinNativeLoader.setNativeAdListener(nativeAdListener);
                appLovinNativeLoader.setRevenueListener(new MultiplexListener(27));
            }
        }
        return isFallback ? appLovinNativeLoaderFallback : appLovinNativeLoader;
    }

    /**
     * On the first consented call, resolves the network map. It then applies consent flags and
     * starts the SDK of the network active for adFormat, or for BANNER when adFormat is null.
     * Nothing happens when notSetConsentDirectly is true, when sdkInitialized is already set, or
     * when AdGate.gate refuses ad requests for this activity.
     */
    public final void initAdSdk(final BaseActivityAbstract activity, final AdFormat adFormat, boolean notSetConsentDirectly) {
        if (!notSetConsentDirectly && !sdkInitialized.get() && AdGate.gate.canRequestAds(activity)) {
            if (this.networkByFormat.isEmpty()) {
              synchronized (this.networkByFormat) { // Resolves the primary network only once.
                // Checked again under the lock, so a thread that waited while another filled the
                // map does not resolve it and overwrite it a second time.
                if (this.networkByFormat.isEmpty()) {
                    AdNetwork primaryNetwork = AdNetwork.AD_MOB;
                    try {
                        phoneCountry = StringDecoder.getPhoneCountry(activity.getApplicationContext());
                        FirebaseRemoteConfig remoteConfig = AppContext.instance.getRemoteConfig();
                        primaryNetworkName = remoteConfig.getString("ad_network_primary");
                        final String primaryNetworkAppLovinCountries = remoteConfig.getString("ad_network_primary_app_lovin_countries");
                        final String primaryNetworkAppodealCountries = remoteConfig.getString("ad_network_primary_appodeal_countries");
                        this.adMobFallbackThreshold = remoteConfig.getLong("ad_network_fallback_ad_mob");
                        this.appLovinFallbackThreshold = remoteConfig.getLong("ad_network_fallback_app_lovin");
                        this.appodealFallbackThreshold = remoteConfig.getLong("ad_network_fallback_appodeal");
                        // Parse the configured network only if the value is not blank.
                        for (int i = 0, cp, n = primaryNetworkName.length(); i < n; i += Character.charCount(cp)) {
                            cp = primaryNetworkName.codePointAt(i);
                            if (!Character.isWhitespace(cp)) {
                                try {
                                    // The whole value is uppercased but not trimmed. For example,
                                    // app_lovin gives APP_LOVIN, while a value with a leading
                                    // space fails valueOf; a failure is logged and AD_MOB stays.
                                    primaryNetwork = AdNetwork.valueOf(primaryNetworkName.toUpperCase(Locale.ENGLISH));
                                } catch (Exception e) {
                                    AppContext.instance.logError("AdManager.initAdSdk() network_primary: " + primaryNetworkName, e);
                                }
                                break;
                            }
                        }
                        // Country lists only override an AdMob result, and the Appodeal list is
                        // checked first, so a country in both lists goes to APPODEAL. Example:
                        // phoneCountry DE with the Appodeal list de,fr is uppercased and split to
                        // DE and FR, which picks APPODEAL. Entries are compared exactly as split,
                        // without trimming.
                        if (primaryNetwork == AdNetwork.AD_MOB) {
                            final String[] countries = primaryNetworkAppodealCountries.toUpperCase(Locale.ENGLISH).split(",");
                            if (countries != null && countries.length > 0) {
                                for (final String countryCode : countries) {
                                    if (phoneCountry.equals(countryCode)) {
                                        primaryNetwork = AdNetwork.APPODEAL;
                                        break;
                                    }
                                }
                            }
                            if (primaryNetwork == AdNetwork.AD_MOB) {
                                final String[] appLovinCountries = primaryNetworkAppLovinCountries.toUpperCase(Locale.ENGLISH).split(",");
                                if (appLovinCountries != null && appLovinCountries.length > 0) {
                                    for (final String countryCode : appLovinCountries) {
                                        if (phoneCountry.equals(countryCode)) {
                                            primaryNetwork = AdNetwork.APP_LOVIN;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Sets all three thresholds to 4, replacing any values already read.
                        // primaryNetwork keeps whatever was resolved before the throw, or AD_MOB
                        // if nothing was.
                        AppContext.instance.logError("AdManager.initAdSdk()", e);
                        adMobFallbackThreshold = 4;
                        appLovinFallbackThreshold = 4;
                        appodealFallbackThreshold = 4;
                    }
                    // Every format starts on the same network; only onAdLoadFailed moves a single
                    // format elsewhere.
                    for (AdFormat format : AdFormat.values()) {
                        this.networkByFormat.put(format, new AtomicReference<>(primaryNetwork));
                    }
                    this.primaryNetwork = primaryNetwork;
                }
              }
            }

            // Set before the network SDK is started below, so a repeat call while that start is
            // still running returns at the guard above.
            sdkInitialized.set(true);

            SharedPreferences prefs = activity.preferences;
            String consentStatusPrefs = prefs.getString("pref_consent_status", "UNKNOWN");
            String consentStatusNonGdprPrefs = prefs.getString("pref_consent_status_non_gdpr", "PERSONALIZED");
            EnumMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> currentMap = ConsentManager.getAnalyticsConsentMap(prefs);
            // With GDPR status OBTAINED, consent follows the AD_PERSONALIZATION grant in the
            // analytics consent map. Otherwise it is true when the non-GDPR status is
            // PERSONALIZED, which is its default, so status UNKNOWN with no non-GDPR value gives
            // true.
            boolean userConsentIs = "OBTAINED".equals(consentStatusPrefs) ? currentMap.get(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION) == FirebaseAnalytics.ConsentStatus.GRANTED : "PERSONALIZED".equals(consentStatusNonGdprPrefs);
            // True when either AD_USER_DATA or AD_PERSONALIZATION is DENIED. It is passed to the
            // AppLovin privacy setting, the MBridge do-not-track flag and AppLovinInitTask.
            final boolean doNotSell_COPPA_GDPR = currentMap.get(FirebaseAnalytics.ConsentType.AD_USER_DATA) == FirebaseAnalytics.ConsentStatus.DENIED || currentMap.get(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION) == FirebaseAnalytics.ConsentStatus.DENIED;

            final AdNetwork networkActive = (adFormat == null) ? getActiveNetwork(AdFormat.BANNER) : getActiveNetwork(adFormat);
            switch (networkActive) {
                case AD_MOB: {
                    // If a status is returned without an exception, AdMob is marked as started. If
                    // the call throws, privacy flags go to AppLovin and the MBridge SDK, requests
                    // are tagged as neither child-directed nor under the age of consent, and
                    // AdMobInitTask runs off the calling thread.
                    if (!adMobInitialized.get()) {
                      try {
                        MobileAds.getInitializationStatus();
                        adMobInitialized.set(true);
                      } catch (Exception e) {
                        AppLovinPrivacySettings.setDoNotSell(doNotSell_COPPA_GDPR, activity.getApplicationContext());
                        final MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
                        sdk.setConsentStatus(activity.getApplicationContext());
                        sdk.setAllowAcquireIds(userConsentIs);
                        sdk.setDoNotTrackStatus(activity.getApplicationContext(), doNotSell_COPPA_GDPR);
                        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE).setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE).build());
                        final ExecutorService adMobExecutor = Executors.newSingleThreadExecutor();
                        adMobExecutor.execute(new AdMobInitTask(this, activity));
                        // Calling shutdown right after execute lets the one task finish and then
                        // ends the thread; each call makes a fresh executor.
                        adMobExecutor.shutdown();
                      }
                    }
                    return; }
            case APP_LOVIN: {
                    // AppLovinInitTask runs on its own single-thread executor, which is shut down
                    // after the one task, and receives the do-not-sell flag computed above.
                    if (appLovinInitialized.get()) { return; }
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new AppLovinInitTask(this, doNotSell_COPPA_GDPR, activity));
                    executor.shutdown();
                    return; }
            case APPODEAL: {
                    if (!appodealInitialized.get()) {
                      // Banner and native ads are cached automatically; interstitial and rewarded
                      // video are not, which is why createRewardedAd calls Appodeal.cache itself.
                      Appodeal.setLogLevel(com.appodeal.ads.utils.Log.LogLevel.none);
                      Appodeal.muteVideosIfCallsMuted(true);
                      Appodeal.setAutoCache(Appodeal.BANNER_VIEW, true);
                      Appodeal.setAutoCache(Appodeal.NATIVE, true);
                      Appodeal.setAutoCache(Appodeal.INTERSTITIAL, false);
                      Appodeal.setAutoCache(Appodeal.REWARDED_VIDEO, false);
                      // The four ad types are OR-ed into one bitmask, and AppodealInitCallback
                      // receives this manager and the activity.
                      Appodeal.initialize(activity, activity.getString(R.string.appodeal), Appodeal.INTERSTITIAL | Appodeal.BANNER_VIEW | Appodeal.REWARDED_VIDEO | Appodeal.NATIVE, new AppodealInitCallback(this, activity));
                    }
                    return; }
                default: Log.e("TiBoWa", "AdAppodeal.initAdSdk() Invalid AdFormatType: " + networkActive);
            }
        }
    }

    /**
     * Resets the failure count of that network and format to 0, so the switch threshold in
     * onAdLoadFailed counts only failures since the last success. Also records the load time when
     * preferences are available.
     */
    public final void onAdLoaded(final AdNetwork adNetwork, AdFormat adFormatType) {
        getStats(adNetwork).intCounts.get(adFormatType).set(0);
        AppPreferences preferences = AppContext.instance.getPreferences();
        if (preferences != null) {
            preferences.putLong(AppPreferences.PREF_AD_LOADED_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Counts a failed load and returns true only when the failure made the format switch networks.
     * Example with an AdMob threshold of 4: failures one to three return false, and the fourth,
     * while online, moves the format away and starts the new SDK. A success in between resets the
     * count through onAdLoaded.
     */
    public final boolean onAdLoadFailed(final BaseActivityAbstract context, final AdNetwork adNetwork, final AdFormat adFormatType, final boolean isFallback) {
        final AdNetwork adNetworkActive = getActiveNetwork(adFormatType);
        // A failure reported by a network that is no longer active for this format, such as a late
        // callback after a switch, is logged and not counted.
        if (adNetwork != adNetworkActive) {
            Log.e("TiBoWa", "AdManager.onAdLoadFailed() networkActive              : " + getActiveNetwork(adFormatType));
            Log.e("TiBoWa", "AdManager.onAdLoadFailed() networkType                : " + adNetwork);
            if (adNetwork != getActiveNetwork(adFormatType)) {
                Log.e("TiBoWa", "AdManager.onAdLoadFailed() networkType !=networkActive: " + (adNetwork != getActiveNetwork(adFormatType)));
            }
            Log.e("TiBoWa", "AdManager.onAdLoadFailed() adFormat                   : " + adFormatType);
            Log.e("TiBoWa", "AdManager.onAdLoadFailed() ecpm                       : " + isFallback);
            return false;
        }
        // Networks without their own threshold use 10.
        final long fallbackThreshold =
                adNetwork == AdNetwork.AD_MOB     ? this.adMobFallbackThreshold     :
                adNetwork == AdNetwork.APPODEAL   ? this.appodealFallbackThreshold  :
                adNetwork == AdNetwork.APP_LOVIN  ? this.appLovinFallbackThreshold  :
                10L;
        final CounterMaps counterMap = getStats(adNetwork);
        counterMap.intCounts.get(adFormatType).incrementAndGet();

        // Offline failures still count but never cause a switch. Since the count is not reset, the
        // first online failure at or past the threshold switches.
        if (fallbackThreshold > 0 && StringDecoder.isOnline(AppContext.instance) && counterMap.intCounts.get(adFormatType).get() >= fallbackThreshold) {
            // Without a passed context, uses the activity held by AppContext.activityRef, which
            // can also be null.
            final BaseActivityAbstract resolvedContext = context == null ? (AppContext.instance.activityRef != null ? (BaseActivityAbstract) AppContext.instance.activityRef.get() : null) : context;
            final AdNetwork networkFrom = getActiveNetwork(adFormatType);
            // Other networks fall back to AdMob; AdMob falls back to the primary network, or to AppLovin if AdMob is primary.
            switch (networkFrom) {
                case APP_LOVIN:
                case APPODEAL:     networkByFormat.get(adFormatType).set(AdNetwork.AD_MOB); break;
                default:           switch (this.primaryNetwork) {
                    case AD_MOB:           networkByFormat.get(adFormatType).set(AdNetwork.APP_LOVIN); break;
                    default:               networkByFormat.get(adFormatType).set(this.primaryNetwork); break; }
            }

            // Statistics are read from the network being left, before its count for this format is
            // reset at the end.
            final CounterMaps counterMap2 = getStats(networkFrom);
            int failCountAll  = counterMap2.sumIntCounts();
            int impCountAll   = counterMap2.sumOtherCounts();
            double revenueAll = counterMap2.sumDoubleTotals();
            EnumMap<AdFormat, AtomicInteger>  failCountByFormat    = counterMap2.intCounts;
            EnumMap<AdFormat, AtomicInteger>  impCountByFormat     = counterMap2.otherCounts;
            EnumMap<AdFormat, AtomicDouble>   revenueTotalByFormat = counterMap2.doubleTotals;

            // Clearing sdkInitialized lets the initAdSdk call below pass its guard and start the
            // new network; the load timestamps restart at 0.
            this.sdkInitialized.set(false);
            this.lastRewardedLoadTime   = 0L;
            this.lastSwitchTime         = 0L;
            this.lastNativeLoadTime     = 0L;
            final Bundle bundle = new Bundle();
            bundle.putString("phone_country", phoneCountry);
            bundle.putString("network_primary", this.primaryNetworkName);
            bundle.putString("network_primary_final", this.primaryNetwork.toString());
            bundle.putString("format", adFormatType.toString());
            bundle.putLong("fallback_threshold", fallbackThreshold);
            bundle.putString("network_from", networkFrom.toString());
            // Read after the switch above, so this is the new network.
            bundle.putString("network_to", getActiveNetwork(adFormatType).toString());
            bundle.putInt("fail_count_all", failCountAll);
            // Keys take the lowercase format name, for example fail_count_rewarded_int for
            // REWARDED_INT; the impression and revenue loops below follow the same pattern.
            for (Map.Entry<AdFormat, AtomicInteger> entry : failCountByFormat.entrySet()) {
                bundle.putInt("fail_count_" + entry.getKey().toString().toLowerCase(java.util.Locale.ENGLISH), entry.getValue().get());
            }
            bundle.putInt("imp_count_all", impCountAll);
            for (Map.Entry<AdFormat, AtomicInteger> entry : impCountByFormat.entrySet()) {
                bundle.putInt("imp_count_" + entry.getKey().toString().toLowerCase(java.util.Locale.ENGLISH), entry.getValue().get());
            }
            bundle.putDouble("revenue_all", revenueAll);
            for (Map.Entry<AdFormat, AtomicDouble> entry : revenueTotalByFormat.entrySet()) {
                bundle.putDouble("revenue_" + entry.getKey().toString().toLowerCase(java.util.Locale.ENGLISH), entry.getValue().get());
            }
            AppContext.instance.logEvent(bundle, "ad_network_switch");
            // Only the failing format's count on the old network is cleared. Other formats keep
            // theirs, and a later switch back starts this one at 0.
            counterMap2.intCounts.get(adFormatType).set(0);
            this.initAdSdk(resolvedContext, adFormatType, false);
            return true;
        }
        return false;
    }

    /**
     * Counts a shown ad for the impression totals reported on a switch; interstitials also set
     * lastInterstitialShownTime.
     */
    public final void onAdShown(final AdNetwork adNetwork, AdFormat adFormatType) {
        getStats(adNetwork).otherCounts.get(adFormatType).incrementAndGet();
        if (adFormatType == AdFormat.INTERSTITIAL) {
            lastInterstitialShownTime = System.currentTimeMillis();
        }
    }

    /**
     * Adds the reported value to the network's revenue total for the format, which onAdLoadFailed
     * later sends as revenue fields. Then logs an ad_revenue_paid event with the country,
     * networks, format and currency.
     */
    public final void trackAdRevenue(final AdNetwork adNetwork, final AdFormat adFormatType, final boolean isFallback, final double ecpm, final String currencyCode) {
        getStats(adNetwork).doubleTotals.get(adFormatType).addAndGet(ecpm);
        final Bundle bundle = new Bundle();
        bundle.putString("phone_country", phoneCountry);
        bundle.putString("network_primary", this.primaryNetworkName);
        bundle.putString("network", adNetwork.toString());
        bundle.putString("format", adFormatType.toString());
        bundle.putBoolean("ecpm", isFallback);
        bundle.putDouble("revenue", ecpm);
        bundle.putString("currency", currencyCode);
        AppContext.instance.logEvent(bundle, "ad_revenue_paid");
    }
    private CounterMaps getStats(final AdNetwork adNetwork) {
        return statsByNetwork.get(adNetwork);
    }
}
