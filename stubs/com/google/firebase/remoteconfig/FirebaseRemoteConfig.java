/* Stand-in for Firebase Remote Config: no config server here; values are the in-app defaults set on it, else the SDK default (empty string, 0). */
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig
{
    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();

    private FirebaseRemoteConfig()
    {
    }

    public static synchronized FirebaseRemoteConfig getInstance()
    {
        if (instance == null)
        {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized com.google.android.gms.tasks.Task<Void> setDefaultsAsync(Map<String, Object> values)
    {
        defaults.putAll(values);
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }

    public synchronized String getString(String key)
    {
        Object value = defaults.get(key);
        return value == null ? "" : value.toString();
    }

    public synchronized long getLong(String key)
    {
        Object value = defaults.get(key);
        if (value instanceof Number)
        {
            return ((Number) value).longValue();
        }
        try
        {
            return value == null ? 0L : Long.parseLong(value.toString().trim());
        }
        catch (NumberFormatException e)
        {
            return 0L;
        }
    }

    public synchronized boolean getBoolean(String key)
    {
        Object value = defaults.get(key);
        return value != null && ("true".equalsIgnoreCase(value.toString()) || "1".equals(value.toString()));
    }
}
