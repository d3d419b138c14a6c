package io.bidmachine.rendering.internal.meanbackground

import android.graphics.Bitmap
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Resolves the effective content bounds inside a bitmap.
 *
 * Top and bottom edges are detected first, then used to constrain the left and right edge scanning
 * to only the required vertical range. Returns null if an edge is not found or the content is
 * smaller than the threshold.
 */
internal class ContentBoundsJob(
  private val detector: EdgeColorSearcher,
  private val bitmap: Bitmap,
  private val bounds: android.graphics.Rect
) {

  suspend fun run(): android.graphics.Rect? = coroutineScope {
    // Pixels are read once and shared by all four concurrent edge searches.
    val pixels = detector.pixelSource.readPixels(bitmap, bounds)
    val hasAlpha = bitmap.hasAlpha()

    // map keeps the order, so when both are found, vEdges[0] is top and vEdges[1] is bottom.
    val vEdges = listOf(Side.Top, Side.Bottom).map {
      async(detector.context) {
        VerticalEdgeJob(
          detector,
          it,
          bounds,
          pixels,
          hasAlpha
        ).run()
      }
    }.awaitAll().filterNotNull()

    // A missing edge leaves fewer than two entries, and the job then returns null.
    if (vEdges.size == 2) {
      val hJobs = listOf(Side.Left, Side.Right)
        .map {
          async(detector.context) {
            HorizontalEdgeJob(
              detector,
              it,
              bounds,
              pixels,
              hasAlpha,
              vEdges
            ).run()
          }
        }.awaitAll().filterNotNull()

      if (hJobs.size == 2) {
        val contentSize = detector.config.samplingStrategy.threshold(
          bounds.width(),
          bounds.height(),
          35
        )
        // Edges are inclusive pixel indices, so +1 makes right and bottom exclusive as Rect
        // expects. Example: left 10 and right 19 give width 10.
        val contentRect = android.graphics.Rect(
          hJobs[0],
          vEdges[0],
          hJobs[1] + 1,
          vEdges[1] + 1
        )
        // Content narrower or shorter than the threshold returns null.
        if (contentRect.width() >= contentSize && contentRect.height() >= contentSize) {
          return@coroutineScope contentRect
        }
      }
    }
    null
  }
}
