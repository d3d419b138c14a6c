/*
 * Holds an immutable payload for a show event: the auction id, impression ids, error details and
 * optional mediation info. equals and hashCode use all seven properties, so two payloads are equal
 * only when every field matches. toErrorMap turns the error fields into keyed strings and merges
 * in the common event fields. toString lists every property in declaration order.
 */
package app.ads2

import app.tasks.SdkInfo
import events.EventFields

data class ShowEventPayload(
    val auctionId: String,
    val impressionIds: List<String?>,
    val errorString: String?,
    val errorCode: String?,
    val errorCauseDescription: String?,
    val errorConstant: String?,
    @JvmField val mediation: SdkInfo?
) : StartEventPayload(), MediationProvider {

    /**
     * Exposes the mediation property through MediationProvider and returns null when no mediation
     * data was given.
     */
    override fun getMediation(): SdkInfo? = mediation

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is ShowEventPayload) {
            false
        } else {
            val payload: ShowEventPayload = other
            // The checks run in declaration order and stop at the first difference. Nullable
            // fields compare with ==, so two nulls count as equal.
            if (auctionId != payload.auctionId) {
                false
            } else if (impressionIds != payload.impressionIds) {
                false
            } else if (errorString != payload.errorString) {
                false
            } else if (errorCode != payload.errorCode) {
                false
            } else if (errorCauseDescription != payload.errorCauseDescription) {
                false
            } else if (errorConstant != payload.errorConstant) {
                false
            } else {
                mediation == payload.mediation
            }
        }
    }

    override fun hashCode(): Int {
        // Uses the usual multiplier of 31, and each null field adds 0. For example, when all five
        // optional fields are null, the result is the auctionId hash times 31^6 plus the
        // impressionIds hash times 31^5.
        var result = auctionId.hashCode()
        result = result * 31 + impressionIds.hashCode()
        result = result * 31 + (errorString?.hashCode() ?: 0)
        result = result * 31 + (errorCode?.hashCode() ?: 0)
        result = result * 31 + (errorCauseDescription?.hashCode() ?: 0)
        result = result * 31 + (errorConstant?.hashCode() ?: 0)
        result = result * 31 + (mediation?.hashCode() ?: 0)
        return result
    }

    override fun toErrorMap(): Map<String, String?> {
        // A null errorCode or errorConstant becomes an empty string, so those keys are always
        // present in the result.
        val pairs = mapOf(
            Pair(
                "CB_ERROR",
                EventFields.formatError(errorString, errorCauseDescription)
            ),
            Pair("CB_ERROR_CODE", errorCode ?: ""),
            Pair("CB_ERROR_CONSTANT", errorConstant ?: "")
        )
        // Map plus lets commonFields win on a duplicate key.
        return pairs + EventFields.commonFields(this)
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("ShowEventPayload(auctionId=")
        builder.append(auctionId)
        builder.append(", impressionIds=")
        builder.append(impressionIds)
        builder.append(", errorString=")
        builder.append(errorString)
        builder.append(", errorCode=")
        builder.append(errorCode)
        builder.append(", errorCauseDescription=")
        builder.append(errorCauseDescription)
        builder.append(", errorConstant=")
        builder.append(errorConstant)
        builder.append(", mediation=")
        builder.append(mediation)
        builder.append(")")
        return builder.toString()
    }
}
