package app.device;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * The Application: one instance for the process, set before the content providers are created
 * (attachBaseContext), so that MainContentProvider and the services find it. Its callers import it
 * under this name; members are added here as the parts that call them come into the build.
 */
public class AppContext extends Application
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
    }

    public void logError(String where, Throwable e)
    {
        Log.e(TAG, where, e);
    }

    public void logException(String where, Throwable e)
    {
        Log.e(TAG, where, e);
    }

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
}
