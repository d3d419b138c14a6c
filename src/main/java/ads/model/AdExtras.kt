package ads.model

/**
 * One broken-creative detection round: the score (1.0 passed, 0.0 failed), the detector kind and
 * placement, the time since the detector started and the filter results it judged. Equal rounds
 * are equal values, so a repeat can be told apart.
 */
data class AdExtras(
    val score: Double,
    val kind: Int,
    val placement: String,
    val elapsedMs: Long,
    val result: List<FilterSettings>
)
