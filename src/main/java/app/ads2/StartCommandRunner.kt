/*
 * Runs a start command: it sets the owner's duration from the JSON and sends START to the
 * impression listener, logging any exception instead of rethrowing it.
 */
package app.ads2

import org.json.JSONObject

class StartCommandRunner(
    private val owner: AdHost,
    private val json: JSONObject?
): () -> Unit {
    override fun invoke() {
        try {
            // A null JSON or a missing key gives 0; for example, a duration of 12.5 becomes 12.5f.
            owner.duration = (json?.optDouble("duration", 0.0) ?: 0.0).toFloat()
            // With no listener, only a debug line is logged, and the duration stays set.
            owner.impressionListener?.sendCommand(VideoEvent.START)
                ?: AdLog.debug("Impression interface is missing in runStart", null)
        } catch (e: Exception) {
            AdLog.log(LogLevel2.ERROR, "Invalid start command", e)
        }
    }
}
