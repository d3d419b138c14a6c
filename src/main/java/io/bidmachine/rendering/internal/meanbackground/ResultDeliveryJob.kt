package io.bidmachine.rendering.internal.meanbackground

/**
 * Delivers the final extraction outcome using the provided handlers.
 *
 * Invokes onResult when a value is available, otherwise calls onEmpty.
 */
internal class ResultDeliveryJob(
  private val value: Any?,
  private val handler: MeanBackgroundExtractor
) {
  fun deliver() {
    // A null value goes to onEmpty, so onResult never receives null.
    if (value != null) {
      handler.onResult(value)
    } else {
      handler.onEmpty()
    }
  }
}
