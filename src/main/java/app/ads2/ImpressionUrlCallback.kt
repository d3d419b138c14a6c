package app.ads2

class ImpressionUrlCallback(
    private val owner: ImpressionClickHandler,
    private val url: String
): (AdContainer) -> Unit {
    override fun invoke(adContainer: AdContainer) {
        // Progress is reported before onShown; without a controller only a debug line is logged.
        adContainer.controller?.let { controller ->
            val videoState = controller.videoState
            controller.trackVideoProgress(
                videoState.percentage,
                videoState.viewProtocol.width,
                videoState.viewProtocol.height
            )
            controller.onShown()
        } ?: AdLog.debug("Missing impression on impression click success callback ", null)
        // Logged whether or not a controller was present.
        owner.logger.onStarted("Url impression callback success: $url")
    }
}
