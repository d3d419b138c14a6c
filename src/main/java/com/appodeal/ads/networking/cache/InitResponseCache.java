/*
 * Follows the same pattern as the config cache, but for the init response: it talks to a
 * ResponseStorage directly and uses the key init_response.
 */
package com.appodeal.ads.networking.cache;

import com.appodeal.ads.networking.ResponseCache;
import com.appodeal.ads.storage.ResponseStorage;
import com.appodeal.ads.utils.Log;

import org.json.JSONObject;

public final class InitResponseCache implements ResponseCache {

    private static final String INIT_RESPONSE_KEY = "init_response";

    public final ResponseStorage storage;

    public InitResponseCache(ResponseStorage storage) {
        this.storage = storage;
    }

    @Override
    public JSONObject getResponse() {
        ResponseStorage storage = this.storage;
        try {
            JSONObject response = storage.read(INIT_RESPONSE_KEY).getFirst();
            // An entry whose JSON is null is removed, so later reads start from an empty slot.
            if (response == null) {
                storage.remove(INIT_RESPONSE_KEY);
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
        // Integer.MAX_VALUE goes where the expiring cache passes its lifetime. getResponse here
        // reads only the JSON, so the stored time is never consulted.
        storage.save(Integer.MAX_VALUE, INIT_RESPONSE_KEY, response.toString(), System.currentTimeMillis());
    }
}
