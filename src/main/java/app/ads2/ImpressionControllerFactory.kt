/*
 * Creates an ImpressionController for each settings and sink pair, passing the fixed listener and
 * a value built from the stored context.
 */
package app.ads2

import android.content.Context
import kotlin.jvm.functions.Function2

internal class ImpressionControllerFactory(
    private val impressionListener: ImpressionListener,
    private val context: Context
) : Function2<AdSettings, EventSink, ImpressionController> {
    override fun invoke(p1: AdSettings, p2: EventSink) =
        ImpressionController(
            impressionListener,
            androidx.recyclerview.widget.s_2(context),
            p1,
            p2
        )
}
