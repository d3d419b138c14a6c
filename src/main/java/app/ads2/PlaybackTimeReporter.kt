/*
 * Reports playback progress once per interval until the coroutine is cancelled. Each tick reads
 * the current position, sends a playback-time event when an event manager exists, then updates the
 * record's playback time.
 */
package app.ads2

import kotlinx.coroutines.delay
import org.json.JSONObject

internal class PlaybackTimeReporter(
    private val intervalMillis: Long,
    private val controller: BannerScope
) {
    suspend fun run() {
        // The first report comes one full interval after start.
        delay(intervalMillis)
        while (true) {
            val scope = controller.scope
            // Ticks without a scope do nothing but keep the loop running.
            if (scope != null) {
                val position = controller.config.currentPosition()
                val bloodOxygenRecord = scope as BloodOxygenRecord
                // Milliseconds to float seconds, so 2500 becomes 2.5 and the payload reads
                // {"seconds":2.5}.
                val positionSeconds = position / 1000.0f
                val durationSeconds = bloodOxygenRecord.duration / 1000.0f
                val manager = bloodOxygenRecord.eventManager
                // With no event manager nothing is sent, yet updatePlaybackTime still runs.
                if (manager != null) {
                    val webView = bloodOxygenRecord.webViewHolder?.getWebView()
                    val location = bloodOxygenRecord.location
                    val adTypeName = bloodOxygenRecord.adTypeName
                    val jSONObject = JSONObject()
                    jSONObject.put("seconds", positionSeconds)
                    val eventName = TrackingEvent.PLAYBACK_TIME.eventName
                    val jSONObject2 = jSONObject.toString()
                    manager.sendEvent(eventName, jSONObject2, webView, location, adTypeName)
                }
                bloodOxygenRecord.updatePlaybackTime(durationSeconds, positionSeconds)
            }
            delay(intervalMillis)
        }
    }
}
