/*
 * Holds an auction ID, impression IDs and optional mediation info for one impression event, with
 * no error details. equals comes from the data class over these three properties, while hashCode
 * and toString are written to match a shape with four extra error fields that are always null.
 */
package app.ads2

import app.tasks.SdkInfo
import events.EventFields

/**
 * Payload of an impression event.
 */

data class ImpressionEventPayload(
    val auctionId: String,
    val impressionIds: List<*>,
    @JvmField val mediation: SdkInfo?
) : StartEventPayload(), MediationProvider {

    override fun getMediation(): SdkInfo? = mediation

    override fun toErrorMap(): Map<String, String?> {
        // The three error keys are always present with empty values, but common fields with the
        // same keys replace them, since putAll runs after.
        val params = linkedMapOf<String, String?>("CB_ERROR" to "", "CB_ERROR_CODE" to "", "CB_ERROR_CONSTANT" to "")
        params.putAll(EventFields.commonFields(this))
        return params
    }

    // 28629151 is 31^5: the hash steps of the four always-null error fields
    override fun hashCode(): Int =
        (auctionId.hashCode() * 31 + impressionIds.hashCode()) * 28629151 + (mediation?.hashCode() ?: 0)

    override fun toString(): String =
        "ImpressionEventPayload(auctionId=" + auctionId + ", impressionIds=" + impressionIds +
            ", errorString=null, errorCode=null, errorConstant=null, errorCauseDescription=null, mediation=" +
            mediation + ")"
}
