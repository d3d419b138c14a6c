package app.ads2

/**
 * Handles the response from an ad load request.
 *
 * @property controller passed on to the result handlers.
 * @property callbacks passed on to the result handlers.
 */
internal class LoadResponseHandler(
    private val controller: ClientConfig,
    private val callbacks: AppRequest
) : (AdResponse) -> Unit {

    override fun invoke(response: AdResponse) {
        // Both handlers are built fresh for every response and share the same controller and
        // callbacks.
        val onSuccess = ResultHandler(controller, callbacks)
        val onError = DownloadErrorHandler(controller, callbacks)
        with(response) {
            error?.let { adLoadError ->
                // A response carrying an error goes to the error handler
                onError(this, adLoadError)
            } ?: onSuccess(this)
        }
    }
}
