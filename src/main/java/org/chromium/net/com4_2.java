package org.chromium.net;

import io.sentry.i_2;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class com4_2 {
    // Returns the child object under the key, adding an empty one if it is missing.
    public static JSONObject throws_(String key, JSONObject parent) {
        // Null here means the key is absent or not an object; either way a new empty object
        // replaces it.
        JSONObject existing = parent.optJSONObject(key);
        if (existing != null) {
            return existing;
        }
        JSONObject created = new JSONObject();
        try {
            parent.put(key, created);
            return created;
        } catch (JSONException e) {
            i_2.package__2("Failed adding a default object for key [" + key + "]", e);
            return null;
        }
    }
}
