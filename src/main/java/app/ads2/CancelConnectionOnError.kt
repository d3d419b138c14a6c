package app.ads2

/**
 * Cancels provided connection in the case of error
 */
internal class CancelConnectionOnError(private val connection: okhttp3.com9_2) : (Throwable) -> Unit {
    /**
     * Every Throwable cancels the connection; the error itself is never inspected.
     */
    override fun invoke(error: Throwable) {
        (connection as okhttp3.internal.connection.com9_2).cancel()
    }
}
