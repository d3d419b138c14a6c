/*
 * Describes an info icon: image and clickthrough URLs, corner position and three spacing values.
 */
package app.ads2

data class InfoIcon(
    @JvmField val imageUrl: String = "",
    @JvmField val clickthroughUrl: String = "",
    @JvmField val position: Corner = Corner.TOP_LEFT,
    @JvmField val margin: IconSpacing = IconSpacing(),
    @JvmField val padding: IconSpacing = IconSpacing(),
    @JvmField val size: IconSpacing = IconSpacing(),
)
