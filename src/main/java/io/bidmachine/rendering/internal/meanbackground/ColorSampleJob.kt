/*
 * Holds one bitmap and rectangle so run() returns the color that the processor's lazy task manager
 * samples from that region.
 */
package io.bidmachine.rendering.internal.meanbackground

import android.graphics.Bitmap
import android.graphics.Rect

/**
 * Samples a color from [bitmap] within [rect].
 */
internal class ColorSampleJob(
  private val sampler: MeanBackgroundProcessor,
  private val bitmap: Bitmap,
  private val rect: Rect
) {

  suspend fun run(): Int {
    return sampler.lazyTaskManager.sampleColor(bitmap, rect)
  }
}
