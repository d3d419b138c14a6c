package app.ads2

import com.chartboost.sdk.internal.Model.CBError

/**
 * The failed counterpart of ImpressionUrlCallback: the impression's controller gets the URL and its
 * error; without a controller only a debug line is logged.
 */
class ClickFailureCallback(
    private val url: String?,
    private val error: CBError.Com1_2,
    private val owner: ImpressionClickHandler
) : (AdContainerImpl) -> Unit {
    override fun invoke(adContainer: AdContainerImpl) {
        adContainer.controller?.let { controller ->
            controller.onAdFailed(url, error)
        } ?: AdLog.debug("Missing impression on impression click failure callback ", null)
        // Logged whether or not a controller was present.
        owner.logger!!.onFinished("Url impression callback failure: $url")
    }
}
