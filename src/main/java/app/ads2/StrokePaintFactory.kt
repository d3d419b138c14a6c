/*
 * Creates a new round-capped stroke Paint on each call, with a fixed color and a width taken from
 * state.density.dp(2) at call time.
 */
package app.ads2

import android.graphics.Paint

class StrokePaintFactory(
    private val `state`: StrokeState,
) : Function0<Paint> {
    public override fun invoke(): Paint {
        var paint = Paint(1).apply {
            style = Paint.Style.STROKE
            strokeWidth = state.density.dp(2)
            StrokeState.marker
            color = -1711276033
            strokeCap = Paint.Cap.ROUND
        }
        return paint
    }
}
