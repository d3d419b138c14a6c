package events

import app.ads2.MediationProvider

/**
 * Fields every tracking event payload reports: the error text with its cause, and the
 * mediation the event came through (empty values when there is none).
 */
object EventFields {

    /** The error text followed by its cause when one is known. */
    @JvmStatic
    fun formatError(error: String?, cause: String?): String =
        listOfNotNull(error, cause).joinToString(": ")

    @JvmStatic
    fun commonFields(payload: MediationProvider): Map<String, String?> {
        val mediation = payload.mediation
        return mapOf(
            "sdkName" to (mediation?.sdkName ?: ""),
            "sdkVersion" to (mediation?.sdkVersion ?: ""),
            "adapterVersion" to (mediation?.adapterVersion ?: ""),
        )
    }
}
