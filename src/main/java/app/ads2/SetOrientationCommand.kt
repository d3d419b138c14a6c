/*
 * Applies an orientation request from a JSON params object to the impression view. Missing params
 * or keys fall back to allowing orientation change and forcing "none". Without an impression
 * listener it only logs, and any Exception is logged as a warning rather than thrown.
 */
package app.ads2

import org.json.JSONObject

class SetOrientationCommand(
    private val bridge: AdHost,
    private val params: JSONObject?
) : () -> Unit {
    override fun invoke() {
        val host = bridge
        val options = params

        try {
            // Example: params {"forceOrientation":"landscape"} give true and "landscape", while
            // null params give true and "none".
            val allowOrientationChange = options?.optBoolean("allowOrientationChange", true) ?: true
            val forceOrientation = options?.optString("forceOrientation", "none") ?: "none"
            val impressionInterface = host.impressionListener
            if (impressionInterface != null) {
                (impressionInterface as ImpressionView).setOrientation(
                    allowOrientationChange,
                    forceOrientation
                )
            } else {
                AdLog.debug("Impression interface is missing in setOrientation", null)
            }
        } catch (e: Exception) {
            // The caught exception, including a ClassCastException from a non-ImpressionView
            // listener, is not attached, so only this fixed message is recorded.
            AdLog.log(LogLevel2.WARNING, "Invalid set orientation command", null)
        }
    }
}
