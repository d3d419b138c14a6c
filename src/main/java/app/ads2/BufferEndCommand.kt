package app.ads2

class BufferEndCommand(
    private val session: AdHost
) : () -> Any? {
    override fun invoke(): Any? {
        // Tracking failures are logged and not rethrown, so the command always returns Unit.
        try {
            session.impressionListener?.trackVideoEvent(VideoEvent.BUFFER_END)
                ?: DebugLogger.debug("Impression interface is missing in runBufferEnd", null)
        } catch (e: Exception) {
            DebugLogger.log(LogLevel.ERROR, "Invalid buffer end command", e)
        }
        return Unit
    }
}
