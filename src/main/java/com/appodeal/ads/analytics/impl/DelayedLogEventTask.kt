/*
 * Runs a LogEventTask under a 20-second limit so waiting for analytics services cannot suspend
 * indefinitely.
 */
package com.appodeal.ads.analytics.impl

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeout

internal class DelayedLogEventTask(
    private val hub: AnalyticsHub,
    private val params: Map<String, Any>,
    private val name: String
) {
    suspend fun run() {
        withTimeout(20.seconds.inWholeMilliseconds) {
            LogEventTask(hub, params, name).run()
        }
    }
}
