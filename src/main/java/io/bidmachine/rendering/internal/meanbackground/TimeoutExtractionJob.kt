package io.bidmachine.rendering.internal.meanbackground

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Wraps mean-background extraction with a timeout.
 *
 * If the extraction does not complete within [timeoutMillis], no result is returned.
 */
internal class TimeoutExtractionJob(
  private val timeoutMillis: Long,
  private val container: MeanBackgroundExtractor,
  private val context: CoroutineContext,
) {

  suspend fun run(): CollectResult? {
    // On timeout the resolution is cancelled and null is returned, so the caller delivers nothing.
    return withTimeoutOrNull(timeoutMillis) { ViewResolveJob(container, context).run() }
  }
}
