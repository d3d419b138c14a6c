/*
 * Builds a GDPR consent entry from a FlagSettingListener and accepts only the behavioral and
 * non-behavioral values.
 */
package consent

/**
 * GDPR consent value, stored under the "gdpr" key.
 */
public class GdprConsent(gdpr: FlagSettingListener) : DataUseConsent() {
    init {
        // The check compares by value. Any other input goes to handleError, and key and value are
        // left unset by this init.
        if (gdpr.value == FlagSettingListener.BEHAVIORAL.value || gdpr.value == FlagSettingListener.NON_BEHAVIORAL.value) {
            key = "gdpr"
            value = gdpr.value
        } else {
            handleError("Invalid GDPR consent values. Use provided values or Custom class. Value: $gdpr")
        }
    }

    override fun getConsent(): Any = value as String
}
