/*
 * Groups connection-type readings; only the OpenRTB type is non-null.
 */
package app.ads2

data class ReachabilityBodyFields(
    val cellularConnectionType: Int?,
    val connectionTypeFromActiveNetwork: Int?,
    val detailedConnectionType: String?,
    val openRTBConnectionType: RtbConnectionType
)
