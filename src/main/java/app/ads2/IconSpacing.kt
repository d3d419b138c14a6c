package app.ads2

/**
 * An info icon's spacing or size in dp, across (horizontal) and down (vertical); none by default.
 */
data class IconSpacing(
    @JvmField val horizontal: Double = 0.0,
    @JvmField val vertical: Double = 0.0,
)
