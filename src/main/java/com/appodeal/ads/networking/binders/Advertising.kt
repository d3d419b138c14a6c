/*
 * Holds an advertising identifier, its tracking value, an optional app set id and scope, and a
 * generated flag as a Binder value; equality stays data-class generated over these same five
 * fields.
 */
package com.appodeal.ads.networking.binders

internal data class Advertising(
    val ifa: String,
    val advertisingTracking: String,
    val appSetId: String?,
    val appSetIdScope: String?,
    val advertisingIdGenerated: Boolean
) : Binder {

    // Hash and text form list advertisingIdGenerated before the app set fields.
    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding, so swapping two field values usually changes
        // the result.
        var result = ifa.hashCode()
        result = 31 * result + advertisingTracking.hashCode()
        result = 31 * result + advertisingIdGenerated.hashCode()
        // A null app set id or scope adds 0 at its step.
        result = 31 * result + (appSetId?.hashCode() ?: 0)
        result = 31 * result + (appSetIdScope?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Advertising(ifa=$ifa, advertisingTracking=$advertisingTracking" +
            ", advertisingIdGenerated=$advertisingIdGenerated, appSetId=$appSetId" +
            ", appSetIdScope=$appSetIdScope)"
}
