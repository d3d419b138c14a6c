/*
 * Runs an InternalEventTask under a 20-second limit so the wait for available trackers cannot hang
 * the caller.
 */
package com.appodeal.ads.analytics.impl

import com.appodeal.ads.analytics.models.Event
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeout

internal class DelayedInternalEventTask(
    private val hub: AnalyticsHub,
    private val eventSupplier: () -> Event
) {
    suspend fun run() {
        withTimeout(20.seconds.inWholeMilliseconds) {
            InternalEventTask(hub, eventSupplier).run()
        }
    }
}
