/*
 * Closes the video player behind the current impression listener, logging instead of throwing when
 * the command fails.
 */
package app.ads2

class CloseVideoAction(val owner: AdHost) : () -> Unit {
    override fun invoke() {
        val impIf = owner.impressionListener
        if (impIf != null) {
            // Assumes the listener is an AdContainerImpl; a null controller skips the close
            // silently.
            val controller = (impIf as AdContainerImpl).controller
            if (controller != null) {
                // A failed player cast or close is caught and logged as an error.
                try {
                    (controller.state.viewProtocol as ExoVideoPlayer).close()
                } catch (e: Exception) {
                    AdLog.log(LogLevel2.ERROR, "Invalid close video command", e)
                }
            }
        } else AdLog.debug("Impression interface is missing in template close video", null)
    }
}
