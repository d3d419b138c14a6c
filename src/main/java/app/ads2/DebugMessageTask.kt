/*
 * Logs the debug text AdHost.extractField pulls from a JSON message; any exception on the way is
 * logged as an error rather than thrown.
 */
package app.ads2

import org.json.JSONObject

class DebugMessageTask(private val bridge: AdHost, private val message: JSONObject) : () -> Unit {
    override fun invoke() {
        try {
            AdLog.debug("Debug message: " + AdHost.extractField(this.message, "JS->Native Debug message: "), null)
        } catch (e: Exception) {
            AdLog.log(LogLevel2.ERROR, "Exception occurred while parsing the message for webview debug track event", e)
        }
    }
}
