/* Stand-in for a bundled AppMetrica internal (machine-made name); called members only.
 * The analytics SDK is not in the app: the values are handed back as given, nothing added from the defaults. */
package io.appmetrica.analytics.impl;

import org.json.JSONObject;

public class zo {
    public static JSONObject a(JSONObject values, JSONObject defaults) {
        return values;
    }
}
