/*
 * Pauses the impression by setting its player state to PAUSED before sending PAUSE; logs a debug
 * line when no listener is set.
 */
package app.ads2

internal class PauseImpressionAction(private val holder: AdHost) : Function0<Unit> {
    override fun invoke() {
        val impressionInterface = holder.impressionListener
        if (impressionInterface != null) {
            // Throws unless the listener is an AdContainerImpl.
            val impression = impressionInterface as AdContainerImpl
            impression.setPlayerState(VideoPlayerState.PAUSED)
            impression.sendCommand(VideoEvent.PAUSE)
        } else {
            AdLog.debug("Impression interface is missing in runVideoResumedCommand", null)
        }
    }
}
