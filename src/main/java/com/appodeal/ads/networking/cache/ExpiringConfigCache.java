/*
 * Caches a JSON response under a per-instance key, and the response's own wst field sets how long
 * it stays valid. putResponse records the time of saving and that lifetime. getResponse returns
 * the response only while it is still within its lifetime; otherwise it deletes the entry and
 * returns null.
 */
package com.appodeal.ads.networking.cache;

import com.appodeal.ads.networking.ResponseCache;
import com.appodeal.ads.storage.CacheStorage;
import com.appodeal.ads.utils.Log;

import kotlin.Triple;

import org.json.JSONObject;

public final class ExpiringConfigCache implements ResponseCache {

    public final String key;
    public final CacheStorage storage;

    public ExpiringConfigCache(String key, CacheStorage storage) {
        this.key = key;
        this.storage = storage;
    }

    @Override
    public JSONObject getResponse() {
        String key = this.key;
        CacheStorage storage = this.storage;
        try {
            Triple stored = storage.responseStorage.read(key);
            JSONObject response = (JSONObject) stored.getFirst();
            long timestamp = ((Number) stored.getSecond()).longValue();
            int expirationTime = ((Number) stored.getThird()).intValue();
            // A stored response is only returned while it is younger than its expiration time
            if (response != null && System.currentTimeMillis() - timestamp <= expirationTime) {
                return response;
            }
            storage.responseStorage.remove(key);
            return null;
        } catch (Throwable t) {
            // On failure the entry stays in place; only the expired or null path removes it.
            Log.log(t);
            return null;
        }
    }

    @Override
    public void putResponse(JSONObject response) {
        long timestamp = System.currentTimeMillis();
        // Without a usable wst value the lifetime defaults to 86,400,000 ms, which is one day.
        int expirationTimeFromConfig = response.optInt("wst", 24 * 60 * 60 * 1000);
        storage.saveResponse(expirationTimeFromConfig, key, response.toString(), timestamp);
    }
}
