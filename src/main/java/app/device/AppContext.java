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
}
