/*
 * Immutable data class pairing a version with its session counts, times and durations.
 */
package app.version

import semver.Version

data class VersionMilestone(
    val version: Version,
    val sessionCount: Int,
    val firstSessionTime: Long,
    val lastSessionTime: Long,
    val currentSessionDuration: Long,
    val lastSessionDuration: Long,
)
