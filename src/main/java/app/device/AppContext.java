package app.device;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * The Application: one instance for the process, set before the content providers are created
 * (attachBaseContext), so that MainContentProvider and the services find it. Its callers import it
 * under this name.
 */
public class AppContext extends Application implements androidx.work.Configuration.Provider
{
    private static final String TAG = "AppContext";

    public static AppContext instance;
    public static AppContext INSTANCE;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler handler = mainHandler;

    public static AppContext getInstance()
    {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        instance = this;
        INSTANCE = this;
        context = this;
    }

    public void logError(String where, Throwable e)
    {
        Log.e(TAG, where, e);
    }

    /** The Application as the Context that the Bluetooth, database and format code hand on. */
    public static Context context;

    public android.bluetooth.BluetoothManager getBluetoothManager()
    {
        return (android.bluetooth.BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
    }

    /** False in the app's other processes (their names carry ":suffix"). */
    public final boolean isMainProcess = android.os.Build.VERSION.SDK_INT < 28
            || !String.valueOf(Application.getProcessName()).contains(":");

    /** The runtime permissions that the watch connection needs (scan and connect, API 31+). */
    public static final String[] permissions = {"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"};
    /** Set on every Activity start from the session; read by the ad and sync code. */
    public volatile String token;

    private java.util.concurrent.ScheduledExecutorService executor;

    @Override
    public void onCreate()
    {
        super.onCreate();
        // The settings holder is created and loaded before any Activity starts.
        AppState.create(getPreferences(this));
    }

    /** The app's default shared preferences. */
    public android.content.SharedPreferences getPreferences(Context context)
    {
        Context c = context != null ? context : this;
        return c.getSharedPreferences(c.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** The base context in the language that the user picked (pref_language), or as it is. */
    public Context wrapContext(Context base)
    {
        String language = getPreferences(base).getString("pref_language", null);
        if (language == null || language.isEmpty() || "default".equals(language))
        {
            return base;
        }
        android.content.res.Configuration configuration =
                new android.content.res.Configuration(base.getResources().getConfiguration());
        configuration.setLocale(java.util.Locale.forLanguageTag(language));
        return base.createConfigurationContext(configuration);
    }

    public synchronized java.util.concurrent.ScheduledExecutorService getExecutor()
    {
        if (executor == null)
        {
            executor = java.util.concurrent.Executors.newScheduledThreadPool(2);
        }
        return executor;
    }

    /** The start-up state that MainContentProvider loads before the Application's onCreate. */
    public android.content.res.Configuration configuration;
    public AppState appState;
    /** The device service with its caches, built from the stored settings (DefaultCaches). */
    public DeviceService deviceState;
    public volatile boolean initialized;

    /** The app's configuration in the language the user picked (pref_language). */
    public android.content.res.Configuration loadConfiguration()
    {
        return wrapContext(this).getResources().getConfiguration();
    }

    /** The settings holder, loaded once from the stored preferences. */
    public AppState loadAppState()
    {
        return AppState.instance != null ? AppState.instance : AppState.create(getPreferences(this));
    }

    /**
     * The device service, handed to the settings holder under each name its readers use: the screens and the settings
     * store (deviceService, deviceManager), the preference store's change notices (listener), the notification trim (sink).
     */
    public DeviceService loadDeviceState()
    {
        AppState state = AppState.instance;
        state.deviceService = state.deviceManager = state.listener = state.sink = DefaultCaches.DEFAULTS;
        return DefaultCaches.DEFAULTS;
    }

    public Context wrapBaseContext(Context base)
    {
        return wrapContext(base);
    }

    /** The foreground service runs while a watch is paired. */
    public boolean isForegroundServiceNeeded()
    {
        return AppState.getSettings() != null && AppState.getSettings().linked;
    }

    /** The Application as the context the services hand on. */
    public Context getAppContext()
    {
        return this;
    }

    public Context updateBaseContextLocale(Context base)
    {
        return wrapContext(base);
    }

    /** A usage event of the app (what the user did, with its details), written to the log. */
    public void logEvent(String name, android.os.Bundle params)
    {
        Log.i(TAG, "event " + name + " " + params);
    }

    /** Analytics of the app (the Firebase Analytics stand-in keeps it in memory). */
    public com.google.firebase.analytics.FirebaseAnalytics getAnalytics()
    {
        return com.google.firebase.analytics.FirebaseAnalytics.getInstance(this);
    }

    /** Remote settings of the app (the ad network choice and thresholds); their in-app defaults here. */
    public com.google.firebase.remoteconfig.FirebaseRemoteConfig getRemoteConfig()
    {
        return com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
    }

    /** A usage event, told to the log and to analytics. */
    public void logEvent(android.os.Bundle params, String name)
    {
        logEvent(name, params);
        getAnalytics().logEvent(name, params);
    }

    /**
     * The weather server's functions. Its address is a setting, pref_weather_server ("host:port",
     * e.g. a server on this machine); without it every call fails as unavailable.
     */
    public com.google.firebase.functions.FirebaseFunctions getFunctions()
    {
        return functionsAt(com.google.firebase.functions.FirebaseFunctions.getInstance());
    }

    /** The same functions in the second region, tried when the first fails. */
    public com.google.firebase.functions.FirebaseFunctions getFunctionsBackup()
    {
        return functionsAt(com.google.firebase.functions.FirebaseFunctions.getInstance("europe-west1"));
    }

    public com.google.firebase.functions.FirebaseFunctions getDefaultFunctions()
    {
        return getFunctions();
    }

    public com.google.firebase.functions.FirebaseFunctions getRegionalFunctions()
    {
        return getFunctionsBackup();
    }

    private com.google.firebase.functions.FirebaseFunctions functionsAt(com.google.firebase.functions.FirebaseFunctions functions)
    {
        String server = getPreferences(this).getString("pref_weather_server", null);
        int colon = server != null ? server.lastIndexOf(':') : -1;
        if (colon > 0)
        {
            try
            {
                functions.useEmulator(server.substring(0, colon), Integer.parseInt(server.substring(colon + 1)));
            }
            catch (NumberFormatException e)
            {
                logError("AppContext.functionsAt()", e);
            }
        }
        return functions;
    }

    /** The settings store (the preference database), created on first use. */
    public AppPreferences getPreferences()
    {
        return AppPreferences.getInstance(this);
    }

    /** The health database (database.db), created on first use. */
    public hu.selronia.tibowa.db.AppDatabase getDatabase()
    {
        return hu.selronia.tibowa.db.AppDatabase.getInstance(this);
    }

    /** The notification rules database (notification.db), created on first use. */
    public hu.selronia.tibowa.db.NotificationDatabase getNotificationDatabase()
    {
        return hu.selronia.tibowa.db.NotificationDatabase.getInstance(this);
    }

    /** The activity in front, when one has been set (ad load failures report to it). */
    public java.lang.ref.WeakReference<android.app.Activity> activityRef;

    /** The app's language: the first locale of the configuration in the language the user picked. */
    public static java.util.Locale getLocale()
    {
        return instance != null ? instance.loadConfiguration().getLocales().get(0) : java.util.Locale.getDefault();
    }

    /** Crash reports' custom keys (the paired model's name). */
    public com.google.firebase.crashlytics.FirebaseCrashlytics getCrashlytics()
    {
        return com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();
    }

    /** Hands a receiver's intent to the foreground intent service, which routes it by its service tag. */
    public interface ServiceStarter
    {
        void start(android.content.Intent intent);
    }

    public ServiceStarter getServiceStarter()
    {
        return intent -> androidx.core.content.ContextCompat.startForegroundService(this,
                intent.setClassName(this, "hu.selronia.haylou.hello.ForegroundIntentService"));
    }
    public String getMainThread()
    {
        return getMainLooper().getThread().getName();
    }

    /** This process's name (the app runs the watch service in a process of its own). */
    public String currentProcessName()
    {
        if (android.os.Build.VERSION.SDK_INT >= 28)
        {
            return android.app.Application.getProcessName();
        }
        android.app.ActivityManager manager = (android.app.ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null)
        {
            for (android.app.ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses())
            {
                if (info.pid == android.os.Process.myPid())
                {
                    return info.processName;
                }
            }
        }
        return getPackageName();
    }

    /** The native bridge (JNI) once its library is loaded; empty while it is not (the library is not in the tree). */
    public final java.util.concurrent.atomic.AtomicReference<nativebridge.CallResultHolder> callHolder = new java.util.concurrent.atomic.AtomicReference<>();

    /** Stores the language the user picked (pref_language) at once, so that wrapContext and
     * loadConfiguration use it from the next start (the settings restart the app right after). */
    public static void setLanguage(String language)
    {
        instance.getPreferences(instance).edit().putString("pref_language", language).commit();
    }

    /** The protocol support of the watch model last chosen (set by DeviceService). */
    public volatile BaseWatchSupport deviceConfig;

    /** Whether the app has loaded its settings holder (the receivers act on broadcasts only then). */
    public boolean isServiceReady()
    {
        return AppState.instance != null;
    }

    /** Reloads the app's configuration in the stored language (pref_language); a given language is stored first. */
    public void updateThemeLanguage(String language)
    {
        if (language != null)
        {
            setLanguage(language);
        }
        configuration = loadConfiguration();
    }

    /** The logcat process that writes the app's log into the external cache's log folder (the feedback screen's log switch). */
    private Process logProcess;

    public synchronized void startLogging()
    {
        if (logProcess != null)
        {
            return;
        }
        java.io.File dir = new java.io.File(getExternalCacheDir(), "log");
        dir.mkdirs();
        try
        {
            logProcess = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "time", "-f", new java.io.File(dir, "log.txt").getAbsolutePath()});
        }
        catch (java.io.IOException e)
        {
            logError("AppContext.startLogging()", e);
        }
    }

    public synchronized void stopLogging()
    {
        if (logProcess != null)
        {
            logProcess.destroy();
            logProcess = null;
        }
    }

    /** The run-time battery receiver (ACTION_BATTERY_CHANGED can't be declared in the manifest); null while off. */
    private android.content.BroadcastReceiver batteryChangedReceiver;

    /** Registers the battery receiver while pref_battery_phone_broadcast_enabled_action_battery_changed is on, unregisters it when off. */
    public synchronized void updateBroadcastReceivers(AppPreferences preferences, android.content.SharedPreferences sharedPreferences)
    {
        boolean enabled = sharedPreferences.getBoolean("pref_battery_phone_broadcast_enabled_action_battery_changed", false);
        if (enabled && batteryChangedReceiver == null)
        {
            try
            {
                // by its name, as the service starter above names its service
                batteryChangedReceiver = (android.content.BroadcastReceiver) getClassLoader()
                        .loadClass("hu.selronia.tibowa.AndroidBroadcastReceiver").getDeclaredConstructor().newInstance();
            }
            catch (ReflectiveOperationException e)
            {
                logError("AppContext.updateBroadcastReceivers()", e);
                return;
            }
            registerReceiver(batteryChangedReceiver, new android.content.IntentFilter(android.content.Intent.ACTION_BATTERY_CHANGED));
        }
        else if (!enabled && batteryChangedReceiver != null)
        {
            unregisterReceiver(batteryChangedReceiver);
            batteryChangedReceiver = null;
        }
    }

    private java.util.concurrent.ExecutorService inflateExecutor;

    /** The thread that the main screen's item layouts, inflated off the UI thread, are handed over on. */
    public synchronized java.util.concurrent.ExecutorService getInflateExecutor()
    {
        if (inflateExecutor == null)
        {
            inflateExecutor = java.util.concurrent.Executors.newSingleThreadExecutor();
        }
        return inflateExecutor;
    }

    /** The products the purchase screen lists: the billing check's three SKUs (IabActivityAbstract's skuPrimary/Secondary/Tertiary, the same hidden strings). */
    public static final String[] PRODUCT_IDS = {StringDecoder.decode(5, new byte[]{}), StringDecoder.decode(5, new byte[]{}), StringDecoder.decode(5, new byte[]{})};

    /**
     * Watches of other apps that the device scan list links to: a name or a "%"-ended name prefix
     * (as DeviceRegistry.normalizeName gives it) to the watch's title and store link. The links are not
     * in the app (no file of it fills them), so the scan list shows none.
     */
    public static java.util.Map<String, java.util.Map.Entry<String, String>> deviceLinks;

    /** This process's name as last read (the watch service's binder logs it with its calls). */
    public volatile String processName;

    public void refreshProcessInfo()
    {
        processName = currentProcessName();
    }

    /** The app's device manager: the device service that holds the paired watch (AppState's). */
    public DeviceLink getDeviceManager()
    {
        return AppState.instance.deviceService;
    }

    /** WorkManager's set-up (the build merges no library manifests, so its start-up provider never runs: it
     *  starts on first use from this). The app schedules through RemoteWorkManager, which needs the process named. */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration()
    {
        return new androidx.work.Configuration.Builder().setDefaultProcessName(getPackageName()).build();
    }
}
