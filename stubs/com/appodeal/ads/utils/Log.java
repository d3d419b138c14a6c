/* Stand-in for the Appodeal SDK: no ad server here; caches stay empty, nothing is ever loaded or shown. */
package com.appodeal.ads.utils;

public final class Log
{
    public enum LogLevel
    {
        none,
        debug,
        verbose
    }

    private Log()
    {
    }

    /** An error the SDK caught and goes on after: written to the platform log. */
    public static void log(Throwable throwable)
    {
        android.util.Log.w("Appodeal", throwable);
    }

    /** An SDK event of a component, written to the platform log unless the level is none. */
    public static void log(String component, String event, LogLevel level)
    {
        if (level != LogLevel.none) {
            android.util.Log.d("Appodeal", component + " " + event);
        }
    }

    /** An SDK event of a component with what happened, written to the platform log. */
    public static void log(String component, String event, String message)
    {
        android.util.Log.d("Appodeal", component + " " + event + ": " + message);
    }
}
