/*
 * Groups mediation name, library version and adapter version as one value.
 */
package app.ads2

internal data class MediationBodyFields(
    val mediationName: String,
    val libraryVersion: String,
    val adapterVersion: String,
)
