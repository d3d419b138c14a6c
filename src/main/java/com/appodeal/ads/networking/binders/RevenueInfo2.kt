/*
 * Bundles one revenue record as an immutable Binder value. Only placement id, placement name and
 * revenue must be present; the other fields accept null.
 */
package com.appodeal.ads.networking.binders

import org.json.JSONObject

internal data class RevenueInfo2(
    val unitName: String?,
    val networkName: String?,
    val placementId: Int,
    val placementName: String,
    val revenue: Double,
    val currency: String?,
    val precision: String?,
    val demandSource: String?,
    val ext: JSONObject?
) : Binder {
    /**
     * Embeds ext through JSONObject.toString, so extra data appears as compact JSON text.
     */
    override fun toString(): String =
        "Revenue(unitName=$unitName, networkName=$networkName, placementId=$placementId, " +
            "placementName=$placementName, revenue=$revenue, currency=$currency, precision=$precision, " +
            "demandSource=$demandSource, ext=$ext)"
}
