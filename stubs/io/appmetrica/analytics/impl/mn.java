/* Stand-in for a bundled AppMetrica internal (machine-made name); called members only.
 * The analytics SDK is not in the app: the device identifiers joined with their defaults. */
package io.appmetrica.analytics.impl;

import org.json.JSONObject;

public interface mn {
    JSONObject a(JSONObject values, JSONObject defaults);
}
