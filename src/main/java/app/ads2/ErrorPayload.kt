/*
 * Holds a start event's error message, code, constant and cause description, and turns them into
 * an event field map. Equality and hashing use only these four fields.
 */
package app.ads2

import app.tasks.SdkInfo
import events.EventFields

class ErrorPayload(
    val errorString: String?,
    val errorCode: String?,
    val errorConstant: String?,
    val errorCauseDescription: String?
) : StartEventPayload(), MediationProvider {

    /**
     * Never reports a mediation source, so toString always prints mediation=null.
     */
    override fun getMediation(): SdkInfo? = null

    override fun toErrorMap(): Map<String, String?> {
        // The formatted message and cause become the CB_ERROR value, while a null code or constant
        // becomes an empty string.
        val baseError = EventFields.formatError(errorString, errorCauseDescription)
        val errorMap = mapOf(
            "CB_ERROR" to baseError,
            "CB_ERROR_CODE" to (errorCode ?: ""),
            "CB_ERROR_CONSTANT" to (errorConstant ?: "")
        )
        // Map plus lets the right side win, so any common field with a CB_ key replaces the entry
        // above.
        return errorMap + EventFields.commonFields(this)
    }

    override fun toString(): String =
        "StartEventPayload(auctionId=null, errorString=$errorString, errorCode=$errorCode, errorConstant=$errorConstant, errorCauseDescription=$errorCauseDescription, mediation=${getMediation()})"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorPayload) return false
        return errorString == other.errorString &&
            errorCode == other.errorCode &&
            errorConstant == other.errorConstant &&
            errorCauseDescription == other.errorCauseDescription
    }

    override fun hashCode(): Int {
        // A null field hashes to 0 through Kotlin's nullable hashCode extension.
        var hash = errorString.hashCode()
        hash = hash * 31 + errorCode.hashCode()
        hash = hash * 31 + errorConstant.hashCode()
        return (hash * 31 + errorCauseDescription.hashCode()) * 31
    }
}
