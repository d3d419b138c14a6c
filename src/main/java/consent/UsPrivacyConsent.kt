package consent

/**
 * US privacy consent, stored under the "us_privacy" key: the privacy string as it is given.
 */
public class UsPrivacyConsent(privacyString: String) : DataUseConsent() {
    init {
        key = "us_privacy"
        value = privacyString
    }

    override fun getConsent(): Any = value as String
}
