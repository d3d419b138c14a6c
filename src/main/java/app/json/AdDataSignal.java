package app.json;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad framework's JSON helpers: a value that can't be stored is logged, not thrown, and a
 * missing object reads as null.
 */
public final class AdDataSignal {
    private AdDataSignal() {
    }

    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            Log.e("AdDataSignal", "Cannot put " + key + " into JSON", e);
        }
    }

    public static JSONObject getObject(JSONObject json, String key) {
        return json == null ? null : json.optJSONObject(key);
    }
}
