package consent

/**
 * COPPA consent value, stored under the "coppa" key: whether the app is directed at children.
 */
public class CoppaConsent(isChildDirected: Boolean) : DataUseConsent() {
    init {
        key = "coppa"
        value = isChildDirected
    }

    override fun getConsent(): Any = value as Boolean
}
