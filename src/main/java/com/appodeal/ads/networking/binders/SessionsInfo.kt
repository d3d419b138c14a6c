/*
 * Wraps a non-null JSON array of previous sessions; toString prints it as JSON text.
 */
package com.appodeal.ads.networking.binders

import org.json.JSONArray

internal data class SessionsInfo(val previousSessions: JSONArray) : Binder {
    override fun toString(): String = "Sessions(previousSessions=$previousSessions)"
}
