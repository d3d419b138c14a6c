/*
 * Parses a JSON string into a JSONObject; malformed input throws JSONException.
 */
package app.ads2

import org.json.JSONObject

internal object JsonObjectFactory
    : (String) -> JSONObject {
    override fun invoke(json: String) = JSONObject(json)
}
