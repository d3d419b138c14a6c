/* Stand-in for an Appodeal SDK internal (not in the tree): keeps server responses in SharedPreferences; called members only. */
package com.appodeal.ads.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.device.AppContext;

import kotlin.Triple;

import org.json.JSONObject;

public final class ResponseStorage
{
    private static final String PREFS_NAME = "appodeal_responses";
    private static final String TIMESTAMP_SUFFIX = "_timestamp";
    private static final String EXPIRATION_SUFFIX = "_expiration";

    private final Context context;

    public ResponseStorage(Context context)
    {
        this.context = context;
    }

    private SharedPreferences preferences()
    {
        Context ctx = context != null ? context : AppContext.context;
        return ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void save(int expirationTime, String key, String response, long timestamp)
    {
        preferences().edit()
                .putString(key, response)
                .putLong(key + TIMESTAMP_SUFFIX, timestamp)
                .putInt(key + EXPIRATION_SUFFIX, expirationTime)
                .apply();
    }

    /** The kept response (null when none or not JSON), the time it was kept, its expiration time. */
    public Triple<JSONObject, Long, Integer> read(String key)
    {
        SharedPreferences prefs = preferences();
        String stored = prefs.getString(key, null);
        JSONObject response = null;
        if (stored != null) {
            try {
                response = new JSONObject(stored);
            } catch (Exception e) {
                response = null;
            }
        }
        return new Triple<>(response, prefs.getLong(key + TIMESTAMP_SUFFIX, 0L), prefs.getInt(key + EXPIRATION_SUFFIX, 0));
    }

    public void remove(String key)
    {
        preferences().edit().remove(key).remove(key + TIMESTAMP_SUFFIX).remove(key + EXPIRATION_SUFFIX).apply();
    }
}
