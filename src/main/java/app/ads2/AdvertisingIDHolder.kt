/*
 * Pairs a tracking state with an advertising ID that may be null.
 */
package app.ads2

data class AdvertisingIDHolder(
    val advertisingIDState: TrackingState,
    val advertisingID: String?
)
