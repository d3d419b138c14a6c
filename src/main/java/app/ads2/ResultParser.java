/*
 * Reads a url string and an optional shouldDismiss flag from a JSON object into a DismissibleUrl,
 * tolerating a null object or missing keys.
 */
package app.ads2;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultParser {
public static final DismissibleUrl parse(JSONObject json) {
    // A null object and a missing url key both end up as the empty string.
    String result = json != null ? json.optString("url", "") : null;
    Boolean bool = null;
    if (result == null) {
        result = "";
    }
    if (json != null) {
        try {
            // getBoolean throws when the key is absent or not boolean-like, so the flag stays null
            // rather than false.
            bool = json.getBoolean("shouldDismiss");
        } catch (JSONException e) {
        }
    }
    return new DismissibleUrl(result, bool);
}
}
