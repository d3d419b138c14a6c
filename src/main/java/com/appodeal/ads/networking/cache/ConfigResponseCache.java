/*
 * Keeps the config response in response storage under the fixed key config_response. getResponse
 * returns the stored JSON, or null if there is none, and removes an entry whose JSON is null.
 * putResponse stores the serialized JSON with the current time and Integer.MAX_VALUE. getResponse
 * reads only the JSON, so the entry's age is never checked.
 */
package com.appodeal.ads.networking.cache;

import com.appodeal.ads.networking.ResponseCache;
import com.appodeal.ads.storage.CacheStorage;
import com.appodeal.ads.utils.Log;

import org.json.JSONObject;

public final class ConfigResponseCache implements ResponseCache {

    private static final String CONFIG_RESPONSE_KEY = "config_response";

    public final CacheStorage storage;

    public ConfigResponseCache(CacheStorage storage) {
        this.storage = storage;
    }

    @Override
    public JSONObject getResponse() {
        CacheStorage storage = this.storage;
        try {
            JSONObject response = storage.responseStorage.read(CONFIG_RESPONSE_KEY).getFirst();
            if (response == null) {
                storage.responseStorage.remove(CONFIG_RESPONSE_KEY);
                return null;
            }
            return response;
        } catch (Throwable t) {
            Log.log(t);
            return null;
        }
    }

    @Override
    public void putResponse(JSONObject response) {
        storage.responseStorage.save(Integer.MAX_VALUE, CONFIG_RESPONSE_KEY, response.toString(), System.currentTimeMillis());
    }
}
