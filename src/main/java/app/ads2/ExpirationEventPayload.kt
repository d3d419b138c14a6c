package app.ads2

import app.events.eventPayloadMap
import app.tasks.SdkInfo
import java.util.LinkedHashMap

data class ExpirationEventPayload(
    private val auctionId: String,
    private val impressionIds: List<String>,
    private val errorString: String? = null,
    private val errorCode: Int? = null,
    private val errorConstant: String? = null,
    private val errorCauseDescription: String? = null,
    override val mediation: SdkInfo? = null
) : ConsentUpdateSuccessListener(), MediationProvider {
    override fun errorMap(): LinkedHashMap<*, *> {
        val errorMap = mapOf(
            "CB_ERROR" to "",
            "CB_ERROR_CODE" to "",
            "CB_ERROR_CONSTANT" to "",
        )

        // Payload keys override the blank CB_ERROR defaults; the cast holds because map plus
        // returns a LinkedHashMap.
        return (errorMap + eventPayloadMap(this)) as LinkedHashMap<*, *>
    }
}
