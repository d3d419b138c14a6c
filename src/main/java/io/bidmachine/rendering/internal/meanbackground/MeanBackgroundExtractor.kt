/*
 * Runs one view's mean-background extraction as a coroutine task. The measured, timed work
 * resolves the weakly held view and passes it to the renderer. A non-null result first has its
 * spare bitmap recycled, then its value goes to onResult or onEmpty on the main dispatcher.
 */
package io.bidmachine.rendering.internal.meanbackground

import android.view.View
import app.task.CoroutineTask
import io.bidmachine.util.DispatcherHolder
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * A coroutine task that extracts a background value for a view's mean-background.
 *
 * Runs the processing work with a timeout. Results are delivered through
 * [DispatcherHolder.mainDispatcher].
 */
internal class MeanBackgroundExtractor(
  view: View,
  val renderer: BackgroundProcessor,
  val cache: PerformanceMeasurer,
  val onEmpty: () -> Unit,
  val onResult: (Any?) -> Unit
) : CoroutineTask() {

  /**
   * If extraction takes longer than this, the result is null and neither callback fires.
   */
  val timeoutMillis = 1000L

  val viewRef: WeakReference<View> = WeakReference(view)

  override suspend fun executeSuspend(context: CoroutineContext) {
    val result = cache.measure("Mean background extraction") {
      TimeoutExtractionJob(timeoutMillis, this, context).run()
    }
    if (result != null) {
      val bitmapToRecycle = result.bitmapToRecycle
      if (bitmapToRecycle != null) {
        try {
          bitmapToRecycle.recycle()
        } catch (e: Throwable) {
        }
      }
      withContext(context + DispatcherHolder.mainDispatcher.value) {
        ResultDeliveryJob(
          result.result,
          this@MeanBackgroundExtractor
        ).deliver()
      }
    }
    // Reached whether or not a result was delivered.
    finished = true
  }
}
