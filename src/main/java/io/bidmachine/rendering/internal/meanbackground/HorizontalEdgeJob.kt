package io.bidmachine.rendering.internal.meanbackground

/**
 * Searches for the content edge on a side (left/right).
 *
 * Uses the previously found top and bottom edges to only sample the required vertical range.
 */
internal class HorizontalEdgeJob(
  private val detector: EdgeColorSearcher,
  private val side: Side,
  private val rect: android.graphics.Rect,
  private val pixels: IntArray,
  private val hasAlpha: Boolean,
  private val verticalEdges: List<Int>
) {

  suspend fun run(): Int? {
    // verticalEdges must hold top then bottom. Together they form the inclusive row range that is
    // scanned.
    return detector.findEdgeColor(
      side,
      rect,
      pixels,
      hasAlpha,
      verticalEdges[0]..verticalEdges[1]
    )
  }
}
