package app.ads2

import org.json.JSONObject

/**
 * A function for creating JsonObject instances from String
 */
internal object JsonParser2 : (String) -> JSONObject {

    /**
     * Creates a JSONObject instance from String
     */
    override fun invoke(string: String): JSONObject {
        // Throws JSONException for malformed text, including an empty string or a JSON array.
        return JSONObject(string)
    }
}
