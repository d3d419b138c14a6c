/*
 * Holds visibility-verification settings; by default the feature is off, visibility is checked
 * every 100 ms, and the traversal limit is 25.
 */
package app.ads2

data class CylaLixModel(
    val isEnabled: Boolean = false,
    val verificationEnabled: Boolean = false,
    val minVisibleDips: Int = 1,
    val minVisibleDurationMs: Int = 0,
    val visibilityCheckIntervalMs: Long = 100L,
    val traversalLimit: Int = 25,
    val verificationList: List<Any?>? = null
)
