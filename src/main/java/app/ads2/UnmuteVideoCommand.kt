/*
 * Sets the current ad video to full volume through the host's impression listener and its
 * controller; an ExoVideoPlayer is set through volumeControl, while other players set volume and
 * send VOLUME_CHANGE.
 */
package app.ads2

internal class UnmuteVideoCommand(private val commandInterface: AdHost) : () -> Unit {
    override fun invoke() {
        commandInterface.impressionListener?.let {
            (it as AdContainerImpl).controller?.run {

                try {
                    val player = state.viewProtocol
                    if (player is ExoVideoPlayer) {
                        player.playerControls?.release()
                        player.volumeControl.setVolume(1f)
                    } else {
                        player.volume = 1f
                        player.sendEvent(VideoEvent.VOLUME_CHANGE)
                    }
                } catch (e: Exception) {
                    AdLog.log(LogLevel2.ERROR, "Invalid unmute video command", e)
                }
            }
            // Returning Unit keeps the let result non-null, so the debug log runs only when the
            // listener is missing.
            Unit
        } ?: AdLog.debug("Impression interface is missing in template unmute video", null)
    }
}
