/*
 * Starts playback on the video player of the ad container's controller, logs when the impression
 * listener is absent, and does nothing when the controller is null.
 */
package app.ads2

// playVideo lambda: starts playback on the controller's video player.
internal class PlayVideoTask(private val owner: AdHost) : () -> Unit {
    override fun invoke() {
        val impressionListener = owner.impressionListener
        if (impressionListener != null) {
            val controller = (impressionListener as AdContainerImpl).controller
            if (controller != null) {
                // Any exception is caught and logged rather than thrown, including the
                // ClassCastException raised when the view protocol is not an ExoVideoPlayer.
                try {
                    (controller.state.viewProtocol as ExoVideoPlayer).play()
                } catch (e: Exception) {
                    AdLog.log(LogLevel2.ERROR, "Invalid play video command", e)
                }
            }
        } else {
            AdLog.debug("Impression interface is missing in template play video", null)
        }
    }
}
