/*
 * Pauses the host template's ad video by following its impression listener to the container's
 * controller, then to the ExoVideoPlayer held in that controller's state. A missing listener is
 * only logged, and a missing controller does nothing.
 */
package app.ads2

class PauseVideoCommand(private val template: AdHost) : () -> Unit {
    override fun invoke() {
        val impressionInterface = template.impressionListener
        if (impressionInterface != null) {
            val controller = (impressionInterface as AdContainerImpl).controller
            if (controller != null) {
                try {
                    // A failing cast or player call here is caught and logged as an error below.
                    val player = controller.state.viewProtocol as ExoVideoPlayer
                    AdLog.debug("pauseVideo()", null)
                    player.adContainerView.markStarted()
                    val playerControls = player.playerControls
                    playerControls?.pause()
                } catch (e: Exception) {
                    AdLog.log(LogLevel2.ERROR, "Invalid pause video command", e)
                }
            }
        } else {
            AdLog.debug("Impression interface is missing in template pause video", null)
        }
    }
}
