package io.bidmachine.rendering.internal.meanbackground

/** No-op handler that silently discards the given throwable. */
internal object IgnoreErrorHandler : (Throwable) -> Unit {
    /**
     * The body is empty, so throwables passed here are neither logged nor rethrown.
     */
    override fun invoke(throwable: Throwable) {
    }
}
