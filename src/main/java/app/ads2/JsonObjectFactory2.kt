/*
 * Creates a new, empty JSONObject on every call, so no two callers share one.
 */
package app.ads2

import org.json.JSONObject

public object JsonObjectFactory2 : () -> Any? {
    override fun invoke(): Any? {
        val jsonObject = JSONObject()
        return jsonObject
    }
}
