/*
 * Builds a CCPA consent entry from an ActivityRecord and accepts only the opt-out-sale and
 * opt-in-sale values.
 */
package consent

/**
 * CCPA consent value, stored under the "us_privacy" key.
 */
public class CcpaConsent(ccpa: ActivityRecord) : DataUseConsent() {
    init {
        // The check compares by value. Any other record goes to handleError, and key and value are
        // left unset by this init.
        if (ccpa.value == ActivityRecord.OPT_OUT_SALE.value || ccpa.value == ActivityRecord.OPT_IN_SALE.value) {
            key = "us_privacy"
            value = ccpa.value
        } else {
            handleError("Invalid CCPA consent values. Use provided values or Custom class. Value: $ccpa")
        }
    }

    override fun getConsent(): Any = value as String
}
