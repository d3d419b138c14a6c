/*
 * Holds process-wide environment data in static fields and offers version-gated wrappers over
 * platform APIs. init2 must run before the fields are read: it fills in device, locale, time zone
 * and app version details once, and any field not reached before an exception keeps its "not
 * available" default. recordInstallStore works out which store installed the app and which known
 * stores are present. It caches that in private preferences and sends it to Firebase Analytics as
 * user properties. The remaining helpers each forward a single call to PackageManager, Bundle,
 * AccessibilityNodeInfo, text layout or audio APIs.
 */
package common;

import static android.os.Build.VERSION.SDK_INT;
import static android.os.Build.VERSION_CODES.TIRAMISU;

import app.device.AppContext;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioProfile;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.BoringLayout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.view.accessibility.AccessibilityNodeInfo;

import app.ads2.AdLog;
import app.ads2.LogLevel2;
import app.ads2.ScreenSize;

import audio.AudioSupport;
import audio.FormatChannels;

import mediautil.BinarySearch;

import playback.PlaybackAttributes;

import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Ints;
import com.google.firebase.analytics.FirebaseAnalytics;

import hu.selronia.tibowa.uimanager.AppStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.stream.Collectors;

/**
 * Static holder for environment information.
 * This includes details such as manufacturer, model, OS, language, country, app version, and time zone.
 */
@SuppressWarnings({"StaticFieldLeak", "Convert2Lambda"})
public abstract class EnvironmentManager {
    // Set by init2 and used there for the package lookup; it stays null until init2 runs.
    public static Application application;
    public static String manufacturer = "not available";
    public static String country = "not available";
    public static String model = "not available";
    public static String osVersion = "not available";
    public static String osName = "not available";
    public static String language = "not available";
    public static String appVersion = "not available";
    public static String timeZone = "not available";
    // The ScreenSize passed to init2; it is null before the first init2 call.
    public static ScreenSize config;

    // Set at the end of init2 even when initialization failed partway, so every later init2 call
    // returns early.
    public static boolean initialized = false;

    // Only logs an error and does not throw, so callers carry on with the default field values.
    public static void checkInitialized() {
        if (!initialized) {
            AdLog.error("EnvironmentManager not initialized. Call init() first.", null);
        }
    }

    //⏱--------------------- Initialize EnvironmentManager ---------------------⏱//
    public static void init2(Application app, ScreenSize cfg) {
        // Checked before the initialized guard, so a null cfg throws even on repeated calls.
        Objects.requireNonNull(cfg);
        if (initialized) {
            return; // Prevent re-initialization
        }
        application = app;
        config = cfg;

        try {
            // Get device information
            manufacturer = Build.MANUFACTURER;
            model = Build.MODEL;
            osVersion = "Android " + Build.VERSION.RELEASE;
            // osName is the manufacturer-specific name when Build.MANUFACTURER matches that string
            // ignoring case, and "Android" otherwise.
            osName = "Amazon".equalsIgnoreCase(manufacturer) ? "Amazon" : "Android";
            String countryCode = Locale.getDefault().getCountry();
            country = (countryCode != null) ? countryCode : "Cannot retrieve country";

            // Get language with API-level check and fallback
            String languageCode = null;
            // LocaleList exists only from N onward, so older releases read the default Locale. On
            // N and later the first list entry is used, and a failure there is logged at debug
            // level and falls back to the placeholder.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                languageCode = Locale.getDefault().getLanguage();
            } else {
                try {
                    languageCode = LocaleList.getDefault().get(0).getLanguage();
                } catch (Exception e) {
                    AdLog.log(LogLevel2.DEBUG, "Cannot retrieve language", e);
                }
            }
            language = (languageCode != null) ? languageCode : "Cannot retrieve language";


            // Formats the default zone's offset at the current instant, so the stored value
            // reflects daylight saving as it was at init time rather than a zone id.
            SimpleDateFormat formatter = new SimpleDateFormat("ZZZZ", Locale.US);
            formatter.setTimeZone(TimeZone.getDefault());
            timeZone = formatter.format(new Date());

            // Get app version
            String version = null;
            try {
                PackageManager packageManager = application.getPackageManager();
                String packageName = application.getPackageName();

                if (packageManager != null && packageName != null) {
                    PackageInfo pack;
                    // The PackageInfoFlags overload exists from TIRAMISU onward, and older
                    // releases take int flags. Flag 0 requests no extra data, since only
                    // versionName is read.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        pack = packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0));
                    } else {
                        pack = packageManager.getPackageInfo(packageName, 0);
                    }

                    if (pack != null) {
                        version = pack.versionName;
                    }
                }
            } catch (Exception e) {
                // Only the message is logged, not the throwable, and appVersion then falls back to
                // "Unknown version".
                AdLog.error("Exception while retrieving appVersion: " + e.getMessage(), null);
            }
            appVersion = (version != null) ? version : "Unknown version";

        } catch (Exception e) {
            AdLog.log(LogLevel2.ERROR, "Failed to initialize EnvironmentManager", e);
        }

        // Also reached after the outer catch, so a failed initialization is still marked as done.
        initialized = true; // Ensure it only runs once
    }

    // Returns true when the lookup succeeds. Only NameNotFoundException maps to false; any other
    // exception propagates to the caller.
    public static boolean isPackageInstalled(AppContext context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            if (SDK_INT >= TIRAMISU) {
                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0));
            } else {
                packageManager.getPackageInfo(packageName, 0);
            }
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void recordInstallStore(AppContext context) {
        // Results are cached in a private preferences file named after the package plus a fixed
        // suffix.
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences_analytics", Context.MODE_PRIVATE);
        long installStoreTime = prefs.getLong("time", -1);
        long currentTime = System.currentTimeMillis();
        // A stored time of -1 means nothing was recorded yet. Work is skipped only when the record
        // exists, is at most 1209600000 ms (14 days) old and is not in the future. For example,
        // stored 1000 and now 5000 skips; a stored time later than now forces a fresh check.
        if (installStoreTime != -1 && ((currentTime - installStoreTime) <= 1209600000L) && installStoreTime <= currentTime) {
            return;
        }
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        String installerPackage = null;
        try {
            // From R onward, InstallSourceInfo is used: the installing package is preferred and
            // the initiating package is the fallback. Older releases use getInstallerPackageName.
            // Empty strings are treated the same as null.
            if (SDK_INT >= Build.VERSION_CODES.R) {
                InstallSourceInfo info = packageManager.getInstallSourceInfo(packageName);
                installerPackage = info.getInstallingPackageName();
                if (installerPackage == null || installerPackage.isEmpty()) {
                    installerPackage = info.getInitiatingPackageName();
                    if (installerPackage == null || installerPackage.isEmpty()) {
                        installerPackage = null;
                    }
                }
            } else {
                installerPackage = packageManager.getInstallerPackageName(packageName);
                if (installerPackage == null || installerPackage.isEmpty()) {
                    installerPackage = null;
                }
            }
        } catch (Exception e) {
            // Any lookup failure is logged and treated as an unknown installer, so the preferences
            // and analytics are still written.
            AppContext.instance.logError("StoreInstallManager.getInstallerPackage() ", e);
            installerPackage = null;
        }
        AppStore installStore;
        if (installerPackage == null) {
            installStore = AppStore.UNKNOWN;
        } else {
            // An installer name outside the four known package names leaves the store as UNKNOWN.
            installStore = AppStore.UNKNOWN;
            switch (installerPackage) {
                case "com.android.vending":
                    installStore = AppStore.PLAY_STORE;
                    break;
                case "com.sec.android.app.samsungapps":
                    installStore = AppStore.GALAXY_STORE;
                    break;
                case "com.huawei.appmarket":
                    installStore = AppStore.APP_GALLERY;
                    break;
                case "com.xiaomi.market":
                    installStore = AppStore.GET_APPS;
                    break;
                default:
                    break;
            }
        }
        // Whether each store is installed is probed separately from which one installed the app.
        // Each of the same four package names is checked on its own.
        Set<AppStore> installedStores = EnumSet.noneOf(AppStore.class);
        if (isPackageInstalled(context, "com.android.vending")) {
            installedStores.add(AppStore.PLAY_STORE);
        }
        if (isPackageInstalled(context, "com.sec.android.app.samsungapps")) {
            installedStores.add(AppStore.GALAXY_STORE);
        }
        if (isPackageInstalled(context, "com.huawei.appmarket")) {
            installedStores.add(AppStore.APP_GALLERY);
        }
        if (isPackageInstalled(context, "com.xiaomi.market")) {
            installedStores.add(AppStore.GET_APPS);
        }
        // Saving the current time here makes the age check skip this work on later calls until the
        // record is stale.
        prefs.edit()
                .putLong("time", currentTime)
                .putString("install_store", installStore.name())
                .putStringSet("installed_stores", installedStores.stream().map(AppStore::name).collect(Collectors.toSet()))
                .apply();
        // When analytics is unavailable, the preferences are still saved. The installed stores are
        // joined with commas in AppStore declaration order, because EnumSet iterates in that
        // order.
        FirebaseAnalytics appAnalytics = AppContext.instance.getAnalytics();
        if (appAnalytics != null) {
            appAnalytics.setUserProperty("install_store", installStore.name());
            appAnalytics.setUserProperty("installed_stores", installedStores.stream().map(AppStore::name).collect(Collectors.joining(",")));
        }
    }

    public static final BoringLayout.Metrics getBoringMetrics(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // Passes useFallbackLineSpacing as true and no metrics object to reuse, so a fresh Metrics
        // is returned, or null when the text is not boring.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static final PackageInfo getPackageInfoCompat(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        if (SDK_INT >= TIRAMISU) {
            // Requests GET_META_DATA, unlike getCurrentPackageInfo, which passes flag 0.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA));
            return packageInfo;
        } else {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return packageInfo;
        }
    }

    public static Object getParcelableCompat(Bundle bundle, String str, Class cls) {
        // Uses the class-typed Bundle overload. This overload exists only on newer API levels, and
        // no version check is made here, so callers must check first.
        return bundle.getParcelable(str, cls);
    }

    public static ArrayList getParcelableArrayListCompat(Bundle bundle, String str, Class cls) {
        return bundle.getParcelableArrayList(str, cls);
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        // Forwards directly with no version check, so callers must make sure the running API level
        // provides this method.
        return accessibilityNodeInfo.getUniqueId();
    }

    public static boolean isNodeTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    @SuppressLint("UseRequiresApi")
    public static final boolean isBoringFallbackLineSpacing(BoringLayout boringLayout) {
        return boringLayout.isFallbackLineSpacingEnabled();
    }

    // The map starts with 16-bit PCM in stereo, so the result always lists at least that format.
    // Each direct profile that passes both filters adds its channel masks to its format's set. For
    // example, two profiles for one format with masks {A} and {B} yield a single FormatChannels
    // with {A, B}.
    public static AudioSupport getAudioProfiles(AudioManager audioManager, PlaybackAttributes audioAttributesCompat) {
        AudioAttributes attr = audioAttributesCompat.getPlatformAttributes().attributes;
        List<AudioProfile> directProfiles = audioManager.getDirectProfilesForAttributes(attr);
        Map<Integer, Set<Integer>> mutableMap = new HashMap<>();
        mutableMap.put(AudioFormat.ENCODING_PCM_16BIT, new HashSet<>(Ints.asList(AudioFormat.CHANNEL_OUT_STEREO)));
        for (int i = 0; i < directProfiles.size(); i++) {
            AudioProfile audioProfile = directProfiles.get(i);
            // Profiles whose encapsulation type is 1 are skipped entirely.
            if (audioProfile.getEncapsulationType() != 1) {
                int format = audioProfile.getFormat();
                if (BinarySearch.isLinearPcm(format) || AudioSupport.ENCODINGS.containsKey(format)) {
                    // An existing set is reused, so masks from several profiles of the same format
                    // accumulate instead of replacing each other.
                    Set<Integer> channelMasks = mutableMap.containsKey(format) ? mutableMap.get(format) : new HashSet<>();
                    //noinspection DataFlowIssue
                    channelMasks.addAll(Ints.asList(audioProfile.getChannelMasks()));
                    mutableMap.put(format, channelMasks);
                }
            }
        }
        // The list order follows HashMap iteration, so no ordering of formats should be assumed.
        final ImmutableList.Builder<FormatChannels> formatSupportsBuilder = ImmutableList.builder();
        for (Map.Entry<Integer, Set<Integer>> stringSetEntry : mutableMap.entrySet()) {
            Integer key = stringSetEntry.getKey();
            Set<Integer> channelMasks = stringSetEntry.getValue();
            formatSupportsBuilder.add(new FormatChannels(key, channelMasks));
        }
        final ImmutableList<FormatChannels> formatSupports = formatSupportsBuilder.build();
        return new AudioSupport(formatSupports);
    }

    // Returns null when audioManager is null, because the NullPointerException from requireNonNull
    // is a RuntimeException and is caught. It also returns null when the query throws or finds no
    // devices. Otherwise it wraps only the first device found.
    public static com.appodeal.ads.adapters.iab.unified.com8_2 getAudioDevice(AudioManager audioManager, PlaybackAttributes audioAttributesCompat) {
        final List<AudioDeviceInfo> devices;
        try {
            Objects.requireNonNull(audioManager);
            devices = audioManager.getAudioDevicesForAttributes(audioAttributesCompat.getPlatformAttributes().attributes);
        } catch (RuntimeException e) {
            return null;
        }
        if (devices.isEmpty()) {
            return null;
        }
        return new com.appodeal.ads.adapters.iab.unified.com8_2(devices.get(0), 21);
    }

    @SuppressLint("UseRequiresApi")
    public static final void setLineBreakStyle2 (StaticLayout.Builder builder, int lineBreakStyle, int lineBreakWordStyle) {
        // The two style ints are passed to the builder unchecked, and the config replaces any
        // line-break config already set on the StaticLayout builder.
        LineBreakConfig config = new LineBreakConfig.Builder()
                .setLineBreakStyle(lineBreakStyle)
                .setLineBreakWordStyle(lineBreakWordStyle)
                .build();
        builder.setLineBreakConfig(config);
    }

    // Uses flag 0, so no optional PackageInfo data is requested.
    public static final PackageInfo getCurrentPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        if (SDK_INT >= TIRAMISU) {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0));
            return packageInfo;
        } else {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo;
        }
    }

    @SuppressLint("UseRequiresApi")
    public static final boolean isStaticFallbackLineSpacing(StaticLayout staticLayout) {
        return staticLayout.isFallbackLineSpacingEnabled();
    }

    // Reads the entry as a Uri through the class-typed overload, which needs the same API-level
    // check as getParcelableCompat.
    public static Object getParcelableUri(Bundle bundle, String str) {
        return bundle.getParcelable(str, Uri.class);
    }

}
