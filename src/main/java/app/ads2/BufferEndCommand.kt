/*
 * Forwards BUFFER_END to the host's impression listener; a missing listener is only logged at
 * debug level, and thrown exceptions are caught and logged as errors.
 */
package app.ads2

class BufferEndCommand(
    private val session: AdHost
) : () -> Any? {
    override fun invoke(): Any? {
        try {
            session.impressionListener?.sendCommand(VideoEvent.BUFFER_END)
                ?: AdLog.debug("Impression interface is missing in runBufferEnd", null)
        } catch (e: Exception) {
            AdLog.log(LogLevel2.ERROR, "Invalid buffer end command", e)
        }
        return Unit
    }
}
