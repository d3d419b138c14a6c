package io.bidmachine.rendering.internal.meanbackground

/**
 * Searches for the content edge on a side (top/bottom).
 *
 * Uses precomputed pixel data and the bitmap's alpha flag.
 */
internal class VerticalEdgeJob(
  private val detector: EdgeColorSearcher,
  private val side: Side,
  private val rect: android.graphics.Rect,
  private val pixels: IntArray,
  private val hasAlpha: Boolean
) {
  suspend fun run(): Int? {
    // No row range is passed here, unlike left and right, which are limited to the found top and
    // bottom.
    return detector.findEdgeColor(
      side,
      rect,
      pixels,
      hasAlpha,
      null
    )
  }
}
