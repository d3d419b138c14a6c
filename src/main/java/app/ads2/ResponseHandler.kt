/*
 * Routes a LoadResult by its error field: with no error it runs ImpressionStateUpdater on the
 * result, otherwise ImpressionErrorHandler with the result and that error.
 */
package app.ads2

class ResponseHandler(
    private val adapter: AppRequest,
    private val callbacks: ClientConfig
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val result = p1 as LoadResult
        // Both handlers are constructed on every call, even though only one of them runs.
        val success = ImpressionStateUpdater(adapter, callbacks)
        val failure = ImpressionErrorHandler(callbacks, adapter)
        val error = result.error
        if (error == null) {
            success.invoke(result)
        } else {
            failure.invoke(result, error)
        }
        return Unit
    }
}
