/*
 * Applies a RequestType to a TextPaint whenever Android redraws the span: DrawFlags switches the
 * paint to fill, and an AdResponse2 switches it to stroke with its width, miter, join and cap.
 * UpdateAppearance marks the span as changing appearance only, not text metrics.
 */
package span

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import graphics.draw.AdResponse2
import graphics.draw.DrawFlags
import graphics.draw.RequestType

/**
 * Span for painting style
 * @param style fill or stroke
 */
internal class PaintStyleSpan(private val style: RequestType) : CharacterStyle(),
    UpdateAppearance {
    override fun updateDrawState(tp: TextPaint?) {
        if (tp == null) return

        when (style) {
            DrawFlags -> tp.style = Paint.Style.FILL
            is AdResponse2 -> {
                tp.style = Paint.Style.STROKE
                tp.strokeWidth = style.width
                tp.strokeMiter = style.miter
                // Join codes map 0 to miter, 1 to round and 2 to bevel; any other code falls back
                // to miter, just as unknown cap codes fall back to butt.
                tp.strokeJoin = when (style.join) {
                    2 -> Paint.Join.BEVEL
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    else -> Paint.Join.MITER
                }
                tp.strokeCap = when (style.cap) {
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // Clears any path effect already on the paint so it cannot alter the stroke.
                tp.pathEffect = null
            }
        }
    }
}
