/*
 * Runs when video playback completes: hides any custom fullscreen view and sets the container's
 * player state to IDLE. Then it lets the controller refresh and reload while its completion count
 * allows.
 */
package app.ads2

class VideoCompletedCommand(val owner: AdHost) : () -> Unit {
    override fun invoke() {
        owner.webChromeClient?.onHideCustomView()

        val impression = owner.impressionListener
        if (impression != null) {
            val adContainerImpl = impression as AdContainerImpl
            adContainerImpl.setPlayerState(VideoPlayerState.IDLE)
            val controller = adContainerImpl.controller
            if (controller != null) {
                val state = controller.state
                // Refresh only while the impression counter is at most one.
                if (state.impressionCounter.onVideoCompletedPlayCount <= 1) {
                    // The count rises after the calls. Starting from 0, completions one and two
                    // refresh and reload, and the third and later ones skip both.
                    controller.refreshIfAllowed()
                    controller.reloadIfAllowed()
                    state.impressionCounter.onVideoCompletedPlayCount++
                }
            }
        } else {
            AdLog.debug("Impression interface is missing in videoCompleted", null)
        }
    }
}
