package io.bidmachine.rendering.internal.meanbackground

import android.graphics.Bitmap
import android.view.View
import ads.ContinuationCallback
import androidx.core.graphics.scale
import display.DisplayUtils
import app.config.AppUtils
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Captures a view into a bitmap and downscales it for background color computation.
 *
 * The job first waits for the view layout on the bundle's dispatcher, captures the view, and then
 * scales the captured bitmap down so each side stays within the size derived from the sampler
 * config.
 *
 * Returns null if the capture produces no bitmap. If scaling fails, the captured bitmap is
 * returned as is.
 */
internal class ViewBackgroundJob(
  private val bundle: SamplerBundle,
  private val view: View
) {
  suspend fun run(): Bitmap? {
    // Waiting for layout before capture lets the view.width and view.height read below reflect the
    // laid-out size.
    withContext(bundle.dispatcher.dispatcher) {
      WaitForViewLayout(view).invoke(this)
    }
    val viewBitmap = suspendCancellableCoroutine<Bitmap?> {
      DisplayUtils.captureView(
        view,
        bundle.handler,
        bundle.sampler.bitmapConfig,
        ContinuationCallback(it)
      )
      it.invokeOnCancellation(IgnoreErrorHandler.IGNORE_ERROR)
    } ?: return null

    // Limit bitmap size
    val config = bundle.sampler
    val viewWidth = view.width
    val viewHeight = view.height
    val maxSize = config.maxDimensionPx.toFloat()
    // Example: maxDimensionPx 500 and a 1000px-wide view give 0.5. If both sides are 0, the float
    // division gives Infinity and the clamp bounds it.
    val ratio = maxSize / max(viewWidth, viewHeight)
    // The result is kept non-negative before truncation so the size comparisons below stay
    // meaningful.
    val size = AppUtils.clamp(config.minDimensionPx.toFloat(), maxSize, ratio).coerceAtLeast(0f).toInt()

    // Any failure while scaling falls back to the unscaled capture.
    return runCatching {
      var bitmap = viewBitmap
      val w = bitmap.width
      val h = bitmap.height
      if (w > size || h > size) {
        // Taking the smaller factor keeps the aspect ratio while both sides fit. Example: 800x400
        // with size 200 gives 0.25, so 200x100.
        val scale = min(size.toFloat() / w, size.toFloat() / h)
        val scaledBitmap = bitmap.scale((w * scale).toInt(), (h * scale).toInt(), true)
        // scale() may return the same instance, and recycling it would destroy the result. Only a
        // distinct bitmap frees the original.
        if (scaledBitmap !== bitmap) {
          try {
            bitmap.recycle()
          } catch (e: Throwable) {
          }
          bitmap = scaledBitmap
        }
      }
      bitmap
    }.getOrNull() ?: viewBitmap
  }
}
