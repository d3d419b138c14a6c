/*
 * Logs a named event, with merged general and caller params, to every service in the hub's first
 * non-empty list, without type or enabled filtering.
 */
package com.appodeal.ads.analytics.impl

import kotlinx.coroutines.flow.first

internal class LogEventTask(
    private val hub: AnalyticsHub,
    private val params: Map<String, Any>,
    private val name: String
) {
    suspend fun run(): Result<Unit> = kotlin.runCatching {
        // Caller params override general ones on equal keys. This merge runs before the wait for
        // services.
        val generalParams = (hub.generalParams()?.let { androidx.appcompat.app.Com1_2.while_(it) }.orEmpty() + params)
        val services = hub.stateFlow.first { it.isNotEmpty() }
        // The merged map goes through hub.prepareParams, and every service gets that result.
        val eventParams = hub.prepareParams(generalParams)
        services.forEach {
            it.logEvent(
                name,
                eventParams
            )
        }
    }
}
