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
}
