/*
 * Holds the tracking settings: limits, endpoint, window and persistence options, and a blacklist.
 */
package app.ads2

data class TrackingConfig(
    val eventLimit: Int,
    val endpoint: String,
    val isEnabled: Boolean,
    val windowDuration: Int,
    val persistenceEnabled: Boolean,
    val persistenceMaxEvents: Int,
    val blackList: List<*>
) {
    // Hash and text follow the field order, not the constructor order.
    override fun hashCode(): Int {
        // The generated equals still compares the constructor properties. This hash combines those
        // same seven values, so equal instances hash equally.
        var result = isEnabled.hashCode()
        result = result * 31 + blackList.hashCode()
        result = result * 31 + endpoint.hashCode()
        // Int fields are added unhashed. Overflow wraps silently, and because each position has a
        // different weight, swapping eventLimit and windowDuration changes the hash.
        result = result * 31 + eventLimit
        result = result * 31 + windowDuration
        result = result * 31 + persistenceEnabled.hashCode()
        result = result * 31 + persistenceMaxEvents
        return result
    }

    override fun toString(): String {
        return "TrackingConfig(isEnabled=" + isEnabled + ", blackList=" + blackList + ", endpoint=" + endpoint +
            ", eventLimit=" + eventLimit + ", windowDuration=" + windowDuration + ", persistenceEnabled=" +
            persistenceEnabled + ", persistenceMaxEvents=" + persistenceMaxEvents + ")"
    }
}
