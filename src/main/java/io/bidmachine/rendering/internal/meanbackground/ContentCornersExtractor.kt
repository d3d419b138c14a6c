package io.bidmachine.rendering.internal.meanbackground

import android.view.View
import ad.view.CallbackAdapter
import app.common.DispatchHolder
import kotlin.coroutines.CoroutineContext

/**
 * Orchestrates content-corner detection for a [android.view.View].
 *
 * Pipeline:
 * 1. Screenshot-capture the view to a bitmap.
 * 2. Scan content bounds on the bitmap.
 * 3. Extract the content corners within those bounds.
 */
internal class ContentCornersExtractor(
    val contextProvider: AdViewFinder,
    val cornerDetector: SamplerBundle,
    val resultCache: EdgeColorSearcher?,
    val dispatcher: CallbackAdapter,
    val nullableView: DispatchHolder?,
    val performanceMeasurer: PerformanceMeasurer,
) : BackgroundProcessor {

    /**
     * Each stage is timed on its own, and a stage runs only if the one before it produced a
     * result.
     */
    override suspend fun process(
        context: CoroutineContext,
        view: View
    ): CollectResult {
        // A null screenshot ends processing with no bitmap, and no scan is attempted.
        val bitmap = performanceMeasurer.measure("Screenshot", ViewScreenshotFunction(this, view))
            ?: return CollectResult(null, 3)

        // If no bounds are found, the captured bitmap is still returned.
        val bounds = performanceMeasurer.measure("Scan bounds", DetectorInvocation(this, bitmap))
            ?: return CollectResult(bitmap, 1)

        val corners = performanceMeasurer.measure(
            "Extract content corners",
            CornerSamplingTask(context, this, bounds, bitmap)
        )

        return CollectResult(bitmap, corners)
    }
}
