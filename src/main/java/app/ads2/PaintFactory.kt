/*
 * Each call returns a new anti-aliased Paint that fills shapes in one fixed color.
 */
package app.ads2

import android.graphics.Paint

object PaintFactory : () -> Any {
    override fun invoke(): Any {
        val paint = Paint(1)
        paint.style = Paint.Style.FILL
        paint.color = -15262682
        return paint
    }
}
