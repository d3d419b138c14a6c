package io.bidmachine.rendering.internal.meanbackground

import android.graphics.Bitmap

/**
 * Delegates processing of a provided [Bitmap] to the processor's detector.
 */
internal class ColorExtractJob(
  private val container: MeanBackgroundProcessor,
  private val bitmap: Bitmap
) {

  suspend fun run(): Int? {
    // Null when the detector yields no color for the bitmap.
    return container.detector.sampleBitmap(bitmap)
  }
}
