/*
 * Sends a BUFFER_START video event to the session's impression listener. A missing listener is
 * logged at debug level, and any exception is logged as an error rather than thrown.
 */
package app.ads2

import kotlin.Unit
import kotlin.jvm.functions.Function0

internal class BufferStartTask(
    private val session: AdHost
) : Function0<Unit> {
    override fun invoke() {
        try {
            val listener = session.impressionListener
            if (listener != null) {
                (listener as AdContainerImpl).sendCommand(VideoEvent.BUFFER_START)
            } else {
                AdLog.debug("Impression interface is missing in runBufferStart", null)
            }
        } catch (e: Exception) {
            AdLog.log(LogLevel2.ERROR, "Invalid bufer start command", e)
        }
    }
}
