/*
 * Cleans up after a failed download. It maps the error kind to a reported category, then releases
 * the request's state in a fixed order.
 */
package app.ads2

import com.chartboost.sdk.internal.Model.CBError

class DownloadErrorHandler(
    val config: ClientConfig,
    val request: AppRequest
) : ((LoadResult, CBError) -> Unit) {
    override fun invoke(callback: LoadResult, error: CBError) {
        val location = request.location
        val errorType = error.b
        // Example: HTTP_NOT_FOUND is reported as SERVER_ERROR, and a timeout or any other unlisted
        // kind falls through to REQUEST_ERROR.
        if (errorType == CBError.com3_2.HTTP_NOT_FOUND || errorType == CBError.com3_2.HTTP_NOT_OK) {
            config.report(error, ErrorType.SERVER_ERROR, location)
        } else if (errorType == CBError.com3_2.UNSUPPORTED_OS_VERSION) {
            config.report(error, ErrorCode.UNSUPPORTED_OS_VERSION, location)
        } else {
            config.report(error, ErrorType.REQUEST_ERROR, location)
        }
        config.markDone(request.location, null)
        // Uses the error already held by the result when there is one, and INTERNAL otherwise.
        val throwsE = callback.error?.throws_()
        config.finish(request, throwsE ?: CBError.com2_2.INTERNAL)
        config.clearRequest(request)
        request.adUnit = null
        // The loading flag is cleared last, after the request and its ad unit have been dropped.
        config.loading.set(false)
    }
}
