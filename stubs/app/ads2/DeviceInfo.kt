/* Stand-in for the ad SDK's advertising-ID reader (Google Play services' advertising ID provider, which the
 * build does not carry); called members only. */
package app.ads2

/**
 * DeviceIdentity asks it on every device but Amazon's. With no provider there is no ID to read, so the state
 * is unknown and the ID empty, as DeviceIdentity's own failure path answers.
 */
class DeviceInfo {
    fun readInfo(): AdvertisingIDHolder = AdvertisingIDHolder(TrackingState.TRACKING_UNKNOWN, "")
}

/** The name ViewModelProvider gives the reader: one class, two names. */
typealias DeviceInfoSource = DeviceInfo
