/*
 * Holds a nullable location type code plus Float coordinates; null fields print as null in
 * toString.
 */
package com.appodeal.ads.networking.binders

internal data class LocationInfo(val locationType: Int?, val latitude: Float?, val longitude: Float?) : Binder {
    override fun toString(): String =
        "Location(locationType=$locationType, latitude=$latitude, longitude=$longitude)"
}
