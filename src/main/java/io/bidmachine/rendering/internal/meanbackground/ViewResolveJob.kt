package io.bidmachine.rendering.internal.meanbackground

import kotlin.coroutines.CoroutineContext

/**
 * Initiates mean-background extraction for the provided view reference.
 *
 * Resolves the weak reference into a live view and delegates execution to the processor.
 * Returns null if the view is no longer available.
 */
internal class ViewResolveJob(
  val ref: MeanBackgroundExtractor,
  val context: CoroutineContext,
) {
  suspend fun run(): CollectResult? {
    // The view is held weakly. Once it is collected, nothing is processed and null is returned.
    return ref.viewRef.get()?.let { view ->
      ref.renderer.process(context, view)
    }
  }
}
