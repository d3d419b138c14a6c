package consent

/**
 * The GDPR consent values that GdprConsent accepts.
 */
enum class FlagSettingListener(val value: String) {
    NON_BEHAVIORAL("0"),
    BEHAVIORAL("1")
}
