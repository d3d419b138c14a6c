package app.ads2

import android.graphics.Paint

/**
 * Creates a stroke paint instance.
 */
internal class StrokePaintFactory2(
    private val host: PaintHost
) : () -> Paint {

    override fun invoke(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            // The width is 2 dp converted by host, so it scales with screen density.
            strokeWidth = host.dimensions.dp(2)
            // 0xE5FFFFFF: mostly opaque white
            color = -436207617
            // Round caps add a half-width cap at each end.
            strokeCap = Paint.Cap.ROUND
        }
    }
}
