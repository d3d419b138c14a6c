/*
 * Sends one internal event to each tracker that has internal event tracking enabled, after the hub
 * first publishes a non-empty service list. Failures come back as a failed Result without logging.
 */
package com.appodeal.ads.analytics.impl

import com.appodeal.ads.analytics.models.Event
import com.appodeal.ads.modules.common.internal.service.InternalEventTracker
import events.params
import kotlinx.coroutines.flow.first

internal class InternalEventTask(
    private val hub: AnalyticsHub,
    private val eventSupplier: () -> Event
) {
    /**
     * toSet sends the event once to each distinct tracker. The supplier runs only when an enabled
     * tracker exists.
     */
    suspend fun run() = runCatching {
        hub
            .stateFlow
            .first { it.isNotEmpty() }
            .filterIsInstance<InternalEventTracker>()
            .filter(InternalEventTracker::isInternalEventTrackingEnabled)
            .toSet()
            .takeIf(Set<InternalEventTracker>::isNotEmpty)
            ?.let { services ->
                val event = eventSupplier()
                // General params become empty when null. Event params are added last, so they win
                // on duplicate keys: for example, general {a=1} plus event {a=2} gives {a=2}.
                val params = (
                    hub.generalParams()?.let { androidx.appcompat.app.Com1_2.while_(it) }
                        .orEmpty() + event.params
                    )
                val name = event.name
                for (service in services) {
                    service.internalLogEvent(
                        name,
                        params
                    )
                }
            }
    }
}
