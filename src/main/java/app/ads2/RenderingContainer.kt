package app.ads2

import ui.SystemInsets

/**
 * Rendering container for an ad
 *
 * @param width container width
 * @param height container height
 * @param density display density
 * @param systemInsets insets of the corresponding system elements
 */
internal data class RenderingContainer(
    val width: Int,
    val height: Int,
    val density: Float,
    val systemInsets: SystemInsets? = null
) {
    // Window insets are always reported as null, both here and in hashCode()
    override fun toString(): String =
        "RenderingContainer(width=$width, height=$height, density=$density, " +
            "windowInsets=null, systemInsets=$systemInsets)"

    /**
     * Terms match the toString order. A null systemInsets adds 0, like any null field.
     */
    override fun hashCode(): Int {
        var result = width
        result = 31 * result + height
        result = 31 * result + density.hashCode()
        // windowInsets, always null
        result = 31 * result
        result = 31 * result + (systemInsets?.hashCode() ?: 0)
        return result
    }
}
