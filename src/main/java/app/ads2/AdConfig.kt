/*
 * Holds an ad format plus an extras map and gives value-based equality, hashing and text over both
 * fields.
 */
package app.ads2

class AdConfig(@JvmField val adFormat: AdType3) {

    @JvmField
    val extras: Map<Any?, Any?> = emptyMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdConfig) return false
        if (adFormat != other.adFormat) return false
        if (extras != other.extras) return false
        return true
    }

    override fun hashCode(): Int {
        // Since extras is always the empty map here, configs with equal formats are equal and hash
        // the same.
        return adFormat.hashCode() * 31 + extras.hashCode()
    }

    override fun toString(): String {
        return "AdConfig(adFormat=" + adFormat + ", extras=" + extras + ")"
    }
}
