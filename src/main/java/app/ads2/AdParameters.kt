package app.ads2

// Ad request parameters.
internal data class AdParameters(
    val adType: AbstractOptions,
    val height: Int?,
    val width: Int?,
    val location: String?,
    val impDepth: Int,
)
