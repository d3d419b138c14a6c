/*
 * Carries a map of mediation types keyed by string, empty unless supplied.
 */
package com.ironsource

data class ApplicationExternalSettings(
    val mediationTypes: Map<String, String> = emptyMap()
)
