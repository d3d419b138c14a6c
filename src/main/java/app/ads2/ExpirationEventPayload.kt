/*
 * Holds an auction's expiration details, with optional error fields and mediation info, as a start
 * event payload. Its error map starts with blank CB_ERROR entries, and the common event fields are
 * merged over them.
 */
package app.ads2

import app.tasks.SdkInfo
import events.EventFields

data class ExpirationEventPayload(
    private val auctionId: String,
    private val impressionIds: List<String>,
    private val errorString: String? = null,
    private val errorCode: Int? = null,
    private val errorConstant: String? = null,
    private val errorCauseDescription: String? = null,
    @JvmField val mediation: SdkInfo? = null
) : StartEventPayload(), MediationProvider {

    /**
     * Returns the same value as the public mediation field, through the MediationProvider
     * interface.
     */
    override fun getMediation(): SdkInfo? = mediation

    override fun toErrorMap(): Map<String, String?> {
        val errorMap = mapOf(
            "CB_ERROR" to "",
            "CB_ERROR_CODE" to "",
            "CB_ERROR_CONSTANT" to "",
        )

        // Payload keys override the blank CB_ERROR defaults (map plus returns a LinkedHashMap).
        return errorMap + EventFields.commonFields(this)
    }
}
