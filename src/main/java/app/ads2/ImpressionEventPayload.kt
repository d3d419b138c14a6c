package app.ads2

import app.tasks.SdkInfo
import app.mediation.mediationParams

/**
 * Payload of an impression event.
 */

data class ImpressionEventPayload(
    val auctionId: String,
    val impressionIds: List<*>,
    override val mediation: SdkInfo?
) : ConsentUpdateSuccessListener(), MediationProvider {

    /**
     * The three error keys are always present with empty values. Mediation parameters follow them
     * in insertion order.
     */
    override fun toTrackingParams(): LinkedHashMap<String, String> {
        val params = linkedMapOf("CB_ERROR" to "", "CB_ERROR_CODE" to "", "CB_ERROR_CONSTANT" to "")
        params.putAll(mediationParams(this))
        return params
    }

    // 28629151 is 31^5: the hash steps of the four always-null error fields
    override fun hashCode(): Int =
        (auctionId.hashCode() * 31 + impressionIds.hashCode()) * 28629151 + (mediation?.hashCode() ?: 0)

    /**
     * The four error fields always print as null.
     */
    override fun toString(): String =
        "ImpressionEventPayload(auctionId=" + auctionId + ", impressionIds=" + impressionIds +
            ", errorString=null, errorCode=null, errorConstant=null, errorCauseDescription=null, mediation=" +
            mediation + ")"
}
