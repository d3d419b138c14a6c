package consent

/**
 * The CCPA consent values that CcpaConsent accepts, as IAB US Privacy strings (opted out of sale, or not).
 */
enum class ActivityRecord(val value: String) {
    OPT_OUT_SALE("1YY-"),
    OPT_IN_SALE("1YN-")
}
