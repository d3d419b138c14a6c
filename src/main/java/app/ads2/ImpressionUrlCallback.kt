/*
 * Handles a successful impression click URL call. If the container has a controller, it tracks the
 * current location and view protocol values and marks the ad as shown; otherwise it only logs a
 * debug note. In both cases it then logs the URL through the owner's logger.
 */
package app.ads2

class ImpressionUrlCallback(
    private val owner: ImpressionClickHandler,
    private val url: String?
): (AdContainerImpl) -> Unit {
    override fun invoke(adContainer: AdContainerImpl) {
        adContainer.controller?.let { controller ->
            val videoState = controller.state
            controller.track(
                videoState.location,
                videoState.viewProtocol.primaryValue,
                videoState.viewProtocol.secondaryValue
            )
            controller.onShown()
        } ?: AdLog.debug("Missing impression on impression click success callback ", null)
        // This throws if the owner has no logger, even though the tracking above has already run.
        owner.logger!!.onStarted("Url impression callback success: $url")
    }
}
