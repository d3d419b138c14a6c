/*
 * Runs as a no-argument callback that sends COMPLETED through the owner's impression listener.
 */
package app.ads2

import kotlin.Unit

/*
 * VideoFinishedTask.kt
 *
 * Reports the video as completed to the impression listener.
 */
class VideoFinishedTask(private val owner: AdHost) : () -> Unit {
    override fun invoke() {
        // Any exception from reading the listener or sending the command is logged at error level
        // and not passed to the caller.
        try {
            val impressionListener = owner.impressionListener
            // With no listener, only a debug message is logged and no event is sent.
            if (impressionListener != null) {
                impressionListener.sendCommand(VideoEvent.COMPLETED)
            } else {
                AdLog.debug("Impression interface is missing in runVideoFinished", null)
            }
        } catch (e: Exception) {
            AdLog.log(LogLevel2.ERROR, "Invalid buffer end command", e)
        }
    }
}
