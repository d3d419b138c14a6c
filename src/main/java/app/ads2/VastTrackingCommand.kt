/*
 * Passes a webview message's event name to the host's impression listener, logging it instead when
 * no listener is set.
 */
package app.ads2

import org.json.JSONObject

/**
 * Forwards the VAST tracking event of a webview message to the listener.
 */
internal class VastTrackingCommand(
    private val owner: AdHost,
    private val message: JSONObject?
) : () -> Unit {

    override fun invoke() {
        try {
            // getString throws JSONException for a missing key, so event is null only when message
            // is null.
            val event = message?.getString("event")
            if (message != null && event != null) {
                val listener = owner.impressionListener
                if (listener != null) {
                    (listener as AdContainerImpl).trackEvent(event)
                } else {
                    AdLog.debug("JS->Native Track VAST event message: $event", null)
                }
            } else {
                AdLog.error("Tracking command received but event is missing!", null)
            }
        } catch (exception: Exception) {
            // Also catches a ClassCastException from the listener cast.
            AdLog.log(LogLevel2.ERROR, "Exception while parsing webview VAST tracking", exception)
        }
    }
}
