/*
 * Immutable holder for the tracking state plus several nullable identifiers and an identifier
 * scope.
 */
package app.ads2

internal data class IdentityBodyFields(
    val trackingState: TrackingState,
    val identifiers: String?,
    val uuid: String?,
    val gaid: String?,
    val setId: String?,
    val setIdScope: Int?,
    val instanceId: String?
)
