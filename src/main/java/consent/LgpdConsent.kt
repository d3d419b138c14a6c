package consent

/**
 * LGPD consent value, stored under the "lgpd" key: whether behavioural targeting is allowed.
 */
public class LgpdConsent(allowBehavioralTargeting: Boolean) : DataUseConsent() {
    init {
        key = "lgpd"
        value = allowBehavioralTargeting
    }

    override fun getConsent(): Any = value as Boolean
}
