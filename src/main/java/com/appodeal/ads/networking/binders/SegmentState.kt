/*
 * Wraps a non-null JSON object of custom segment state, printed as compact JSON.
 */
package com.appodeal.ads.networking.binders

import org.json.JSONObject

internal data class SegmentState(val customState: JSONObject) : Binder {
    override fun toString(): String = "Segment(customState=$customState)"
}
