/*
 * Carries the privacy values for a request body, such as consent, GDPR, COPPA, TCF and GPP. Every
 * field is nullable, so an absent value stays null rather than taking a default.
 */
package app.ads2

import org.json.JSONObject

data class PrivacyBodyFields(
    val openRtbConsent: Int?,
    val whitelistedPrivacyStandardsList: List<*>?,
    val openRtbGdpr: Int?,
    val openRtbCoppa: Int?,
    val privacyListAsJson: JSONObject?,
    val piDataUseConsent: String?,
    val tcfString: String?,
    val gppString: String?,
    val gppSid: String?,
)
