/*
 * Mutes the video that belongs to the host's impression container. When the container has no
 * controller, the action does nothing.
 */
package app.ads2

import app.ads2.AdContainerImpl
import app.ads2.AdHost
import app.ads2.AdLog
import app.ads2.ExoVideoPlayer
import app.ads2.LogLevel2
import app.ads2.VideoEvent

class MuteVideoAction(val owner: AdHost) : () -> Unit {
    override fun invoke() {
        val marker = owner.impressionListener
        if (marker == null) {
            AdLog.debug("Impression interface is missing in template mute video", null)
            // With no impression listener there is nothing to mute, so the miss is only logged.
            return
        }
        // This cast is outside the try block, so a ClassCastException here reaches the caller.
        val container = marker as AdContainerImpl
        container.controller?.let { controller ->
            try {
                val player = controller.state.viewProtocol
                // ExoVideoPlayer is muted through its own volume control and returns without
                // sending VOLUME_CHANGE.
                if (player is ExoVideoPlayer) {
                    player.playerControls?.prepare()
                    player.volumeControl.setVolume(0.0f)
                    return
                }
                // Any other player has its volume set directly and then announces the change
                // itself.
                player.volume = 0.0f
                player.sendEvent(VideoEvent.VOLUME_CHANGE)
            } catch (e: Exception) {
                // Any exception from either mute path is logged at ERROR level and not rethrown.
                AdLog.log(LogLevel2.ERROR, "Invalid mute video command", e)
            }
        }
    }
}
