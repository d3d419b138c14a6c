/*
 * Draws shapes and images onto the canvas stored in drawParams, unpacking Long-packed offsets and
 * sizes into float bounds. Each draw method reads the canvas, gets a paint through applyPaint
 * (brush or default color) or configurePaint (solid color), and hands bounds plus paint to the
 * canvas. Both paint paths start from obtainPaint, which keeps one fill paint and one stroke
 * paint, reuses them across calls and updates only properties that differ. Because those two
 * paints are shared, their settings hold only until the next draw call on this scope changes them.
 * Density and layout queries read drawParams, while size reads drawContext.
 */
package graphics.draw

import android.graphics.Paint
import androidx.compose.ui.graphics.aux_2
import androidx.compose.ui.graphics.com7
import androidx.compose.ui.graphics.con_2
import androidx.compose.ui.graphics.f_2
import androidx.compose.ui.graphics.lpt8_2
import androidx.compose.ui.graphics.p_2
import app.util3.ExceptionThrower
import conversions.DensityConversions
import hu.selronia.tibowa.db.AppDatabase2
import json.writer.JsonStreamWriter
import metrics.LayoutDirection

/**
 * A [DrawScope] implementation that dispatches drawing commands into the canvas
 * held by its [DrawParams]
 */
class CanvasDrawScope : DrawScope {
    /**
     * Used as temporary storage to render [Paint] that is configured as a fill
     */
    @JvmField
    var fillPaint: JsonStreamWriter? = null

    /**
     * Used as temporary storage to render [Paint] that is configured as a stroke
     */
    @JvmField
    var strokePaint: JsonStreamWriter? = null

    /**
     * Starts with the default density, left-to-right direction, the EmptyCanvas instance and size
     * 0, so draws issued before a real canvas is assigned go to EmptyCanvas.
     */
    @JvmField
    val drawParams: DrawParams =
        DrawParams().apply {
            density = DrawDefaults.density
            layoutDirection = LayoutDirection.Ltr
            canvas = EmptyCanvas.instance
            size = 0L
        }

    /**
     * Built with this scope; getSize and applyPaint take their size from it rather than from
     * drawParams.size.
     */
    @JvmField
    val drawContext: AppDatabase2 = AppDatabase2(this)

    override fun getSize(): Long = drawContext.size

    /**
     * The center is derived from the packed size through com4_2.static_ and is returned as a
     * packed Long, like the size.
     */
    override fun getCenter(): Long = com.bumptech.glide.com4_2.static_(drawContext.size)

    override fun getDrawContext() = drawContext

    override fun getDensity(): Float = drawParams.density.density

    override fun getFontScale(): Float = drawParams.density.fontScale

    override fun getLayoutDirection(): LayoutDirection = drawParams.layoutDirection

    /**
     * Multiplies by density: with density 2.5, a value of 4 dp gives 10 px.
     */
    override fun dpToPx(value: Float): Float = getDensity() * value

    override fun roundDpToPx(value: Float): Int = DensityConversions.roundDpToPx(this, value)

    override fun dpSizeToSize(dpSize: Long): Long = DensityConversions.dpSizeToSize(dpSize, this)

    override fun spToDp(value: Long): Float = DensityConversions.spToDp(value, this)

    override fun spToPx(value: Long): Float = DensityConversions.spToPx(value, this)

    /**
     * Divides by density first to get dp, then converts dp to sp: with density 2, 40 px becomes 20
     * dp before the sp conversion.
     */
    override fun pxToSp(value: Float): Long = DensityConversions.dpToSp(this, value / getDensity())

    override fun drawImageRect(
        image: com7,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        alpha: Float,
        colorFilter: con_2?,
        filterQuality: Int
    ) {
        val canvas = drawParams.canvas
        // Uses the fill paint with no brush, so the paint gets the default color plus the given
        // alpha, color filter and filter quality; blend mode is fixed at 3.
        val paint = applyPaint(null, Fill.instance, alpha, colorFilter, 3, filterQuality)
        canvas.import_(image, srcSize, dstOffset, dstSize, paint)
    }

    override fun drawArc(
        color: Long,
        startAngle: Float,
        sweepAngle: Float,
        size: Long,
        style: AdResponse2
    ) {
        val canvas = drawParams.canvas
        // The arc's bounds start at the origin
        val left = Float.fromBits(0L.toInt())
        // The high 32 bits of size hold the width's float bits and the low 32 bits the height's,
        // so a size of 100 by 50 gives bounds 0, 0, 100, 50; alpha is fixed at 1 with no color
        // filter.
        val top = Float.fromBits(0L.toInt())
        canvas.throws_(
            left,
            top,
            Float.fromBits((size shr 32).toInt()) + left,
            Float.fromBits((size and 0xffffffffL).toInt()) + top,
            startAngle,
            sweepAngle,
            configurePaint(this, color, style, 1.0f, null, 3)
        )
    }

    override fun drawPath(
        path: p_2,
        brush: lpt8_2,
        alpha: Float,
        style: RequestType,
        blendMode: Int
    ) {
        val canvas = drawParams.canvas
        // Brush, style, alpha and blend mode come from the caller; no color filter is used and
        // filter quality 1 turns bitmap filtering on.
        val paint = applyPaint(brush, style, alpha, null, blendMode, 1)
        canvas.while_(path, paint)
    }

    override fun drawRect(
        color: Long,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: RequestType,
        colorFilter: con_2?,
        blendMode: Int
    ) {
        val canvas = drawParams.canvas
        // topLeft packs x in its high 32 bits and y in its low 32 bits as float bits, and right
        // and bottom add the size halves: topLeft (10, 20) with size (100, 50) gives the rectangle
        // 10, 20, 110, 70.
        val left = Float.fromBits((topLeft shr 32).toInt())
        val top = Float.fromBits((topLeft and 0xffffffffL).toInt())
        canvas.interface_(
            left,
            top,
            Float.fromBits((size shr 32).toInt()) + left,
            Float.fromBits((size and 0xffffffffL).toInt()) + top,
            configurePaint(this, color, style, alpha, colorFilter, blendMode)
        )
    }

    override fun drawRoundRect(
        color: Long,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        style: RequestType
    ) {
        val canvas = drawParams.canvas
        val left = Float.fromBits((topLeft shr 32).toInt())
        val top = Float.fromBits((topLeft and 0xffffffffL).toInt())
        // Corner radius is unpacked the same way into its x and y radii; alpha is fixed at 1 with
        // no color filter.
        canvas.package__2(
            left,
            top,
            Float.fromBits((size shr 32).toInt()) + left,
            Float.fromBits((size and 0xffffffffL).toInt()) + top,
            Float.fromBits((cornerRadius shr 32).toInt()),
            Float.fromBits((cornerRadius and 0xffffffffL).toInt()),
            configurePaint(this, color, style, 1.0f, null, 3)
        )
    }

    override fun drawImage(
        image: com7,
        topLeft: Long,
        style: RequestType
    ) {
        val canvas = drawParams.canvas
        // The image is drawn with the paint for the given style at full alpha, with no color
        // filter, blend mode 3 and filter quality 1.
        val paint = applyPaint(null, style, 1.0f, null, 3, 1)
        canvas.extends_(image, topLeft, paint)
    }

    /**
     * Returns the cached paint for the given style, creating it on first use.
     * A stroke paint is updated to match the width, cap, miter and join of the [AdResponse2] style.
     */
    fun obtainPaint(style: RequestType): JsonStreamWriter {
        // Fill.instance is matched by equality; the fill paint is created once with style 0 and
        // then reused from fillPaint.
        return if (style == Fill.instance) {
            fillPaint ?: f_2.super_().apply {
                setStyle(0)
                fillPaint = this
            }
        } else if (style is AdResponse2) {
            // The stroke paint is likewise created once with style 1 and cached, then brought in
            // line with this stroke's settings on every call.
            val paint =
                strokePaint
                    ?: f_2.super_().apply {
                        setStyle(1)
                        strokePaint = this
                    }
            val androidPaint = paint.target as Paint
            val stroke = style
            // Each stroke property is written only when it differs from the paint's current value,
            // so unchanged settings stay untouched.
            if (androidPaint.strokeWidth != stroke.width) {
                androidPaint.strokeWidth = stroke.width
            }
            // Cap index: 0 butt, 1 round, 2 square
            val currentCap =
                when (androidPaint.strokeCap) {
                    Paint.Cap.BUTT -> 0
                    Paint.Cap.ROUND -> 1
                    Paint.Cap.SQUARE -> 2
                    else -> 0
                }
            // An unknown stroke.cap value falls back to BUTT; an unrecognised current cap counts
            // as 0, so with stroke.cap 0 no write happens.
            if (currentCap != stroke.cap) {
                androidPaint.strokeCap =
                    when (stroke.cap) {
                        1 -> Paint.Cap.ROUND
                        0 -> Paint.Cap.BUTT
                        2 -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
            }
            if (androidPaint.strokeMiter != stroke.miter) {
                androidPaint.strokeMiter = stroke.miter
            }
            // Join index: 0 miter, 1 round, 2 bevel
            val currentJoin =
                when (androidPaint.strokeJoin) {
                    Paint.Join.MITER -> 0
                    Paint.Join.BEVEL -> 2
                    Paint.Join.ROUND -> 1
                    else -> 0
                }
            // Unknown join values map to MITER, mirroring the cap handling above.
            if (currentJoin != stroke.join) {
                androidPaint.strokeJoin =
                    when (stroke.join) {
                        0 -> Paint.Join.MITER
                        1 -> Paint.Join.ROUND
                        2 -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }
            }
            paint
        } else {
            // A style that is neither the fill instance nor an AdResponse2 stroke ends here and
            // throws.
            ExceptionThrower.throwNoWhenBranch()
        }
    }

    /**
     * Gets the cached paint for the style, brings its shader or color, alpha, color filter, blend
     * mode and bitmap filtering in line with the arguments (changing each only when it differs),
     * and returns that shared paint.
     */
    fun applyPaint(
        brush: lpt8_2?,
        style: RequestType,
        alpha: Float,
        colorFilter: con_2?,
        blendMode: Int,
        filterQuality: Int,
    ): JsonStreamWriter {
        val targetPaint = obtainPaint(style)
        val androidPaint = targetPaint.target as Paint
        if (brush != null) {
            // With a brush, the brush configures the paint itself from alpha and the drawing size,
            // replacing the color and alpha steps below.
            brush.throws_(
                alpha,
                drawContext.size,
                targetPaint
            )
        } else {
            // Without a brush, a shader left by an earlier brush draw is cleared on both the
            // wrapper and the Android paint, so the plain color shows.
            if (targetPaint.shader != null) {
                targetPaint.shader = null
                androidPaint.shader = null
            }

            // The color is reset to aux_2.default_ whenever it differs, so a color left on the
            // shared paint by configurePaint does not carry into this draw.
            val paintColor = f_2.default_(androidPaint.color)
            val targetColor = aux_2.default_
            if (!aux_2.extends_(paintColor, targetColor)) {
                targetPaint.setColor2(targetColor)
            }

            // Android alpha runs from 0 to 255, so 255 reads as 1.0 and 128 as about 0.502;
            // setAlpha2 runs only when that differs from the requested alpha.
            val currentAlpha = androidPaint.alpha / 255.0f
            if (currentAlpha != alpha) {
                targetPaint.setAlpha2(alpha)
            }
        }

        if (targetPaint.colorFilter != colorFilter) {
            targetPaint.setColorFilter2(colorFilter)
        }

        if (targetPaint.position != blendMode) {
            targetPaint.setBlendMode(blendMode)
        }

        // The current flag becomes 1 or 0 and is compared with filterQuality; any nonzero quality
        // turns filtering on, so quality 1 with filtering already on changes nothing.
        val isFilterBitmap = if (androidPaint.isFilterBitmap) 1 else 0
        if (isFilterBitmap != filterQuality) {
            androidPaint.isFilterBitmap = filterQuality != 0
        }

        return targetPaint
    }

    companion object {
        /**
         * Configures a paint object for drawing with a single color.
         * The paint is retrieved from [obtainPaint] for the given style and its shader is cleared.
         *
         * @param color The ARGB Color to use when drawing this object
         * @param style Whether or not the shape is stroked or filled
         * @param alpha A constant opacity to be applied to the color between 0f and 1f.
         * @param colorFilter A ColorFilter with which to filter this shape's source. Null if unspecified.
         * @param blendMode A Blending algorithm applied to the source pixels.
         */
        @JvmStatic
        fun configurePaint(
            drawScope: CanvasDrawScope,
            color: Long,
            style: RequestType,
            alpha: Float,
            colorFilter: con_2?,
            blendMode: Int,
        ): JsonStreamWriter =
            drawScope.obtainPaint(style).apply {
                val paintColor = (target as Paint).color


                // For alpha other than 1, the color is rebuilt with aux_2.finally_(color) scaled
                // by alpha (alpha 0.5 halves it), and the paint is updated only if its current
                // color differs.
                if (alpha != 1.0f) {
                    val colorWithAlpha =
                        aux_2.default_(
                            color,
                            aux_2.finally_(color) * alpha
                        )
                    if (!aux_2.extends_(
                            f_2.default_(paintColor),
                            colorWithAlpha
                        )
                    ) {
                        setColor2(colorWithAlpha)
                    }
                } else {
                    if (!aux_2.extends_(
                            f_2.default_(paintColor),
                            color
                        )
                    ) {
                        setColor2(color)
                    }
                }

                // Clears any shader left by a brush draw so that the solid color is used.
                if (shader != null) {
                    shader = null
                    (target as Paint).shader = null
                }

                if (this.colorFilter != colorFilter) {
                    setColorFilter2(colorFilter)
                }

                if (position != blendMode) {
                    setBlendMode(blendMode)
                }

                // Every call through configurePaint leaves bitmap filtering enabled.
                if ((target as Paint).isFilterBitmap != true) {
                    (target as Paint).isFilterBitmap = true
                }
            }

    }
}
