/*
 * Holds the density, layout direction, canvas and packed size that a draw scope renders with, and
 * gives them value equality.
 */
package graphics.draw

import androidx.compose.ui.graphics.nul
import geometry.MathUtils
import units.Density
import units.LayoutDirection

class DrawParams {
    /**
     * These fields must be assigned before equals, hashCode or toString run, since all three read
     * them.
     */
    lateinit var density: Density

    lateinit var layoutDirection: LayoutDirection

    lateinit var canvas: nul

    @JvmField
    var size: Long = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DrawParams) return false

        if (density != other.density) return false

        // Layout direction is compared by identity, while size goes through MathUtils.sizesEqual.
        if (layoutDirection !== other.layoutDirection) return false

        if (canvas != other.canvas) return false

        return MathUtils.sizesEqual(size, other.size)
    }

    override fun hashCode(): Int {
        // Combines the four compared fields with the multiplier 31.
        var result = density.hashCode()

        result = 31 * result + layoutDirection.hashCode()

        result = 31 * result + canvas.hashCode()

        result = 31 * result + size.hashCode()

        return result
    }

    override fun toString() =
        "DrawParams(density=$density, " +
                "layoutDirection=$layoutDirection, " +
                "canvas=$canvas, " +
                "size=${MathUtils.sizeToString(size)})"
}
