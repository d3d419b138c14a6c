/* Stand-in for Firebase Crashlytics: no crash server here; custom keys are kept in memory for this process only. */
package com.google.firebase.crashlytics;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseCrashlytics
{
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public final Map<String, String> customKeys = new HashMap<>();

    public static FirebaseCrashlytics getInstance()
    {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value)
    {
        synchronized (customKeys)
        {
            customKeys.put(key, value);
        }
    }
}
