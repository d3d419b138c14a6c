/*
 * Adds one breadcrumb to every crash reporting service that has breadcrumbs enabled, once the
 * channel first publishes a non-empty service list; any failure is logged and returned as a failed
 * Result.
 */
package com.appodeal.ads.analytics.breadcrumbs

import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.modules.common.internal.service.CrashReportingService
import kotlinx.coroutines.flow.first

internal class AddBreadcrumbTask(
    private val hub: BreadcrumbChannel,
    private val breadcrumbSupplier: () -> Breadcrumb
) {
    suspend fun run() = runCatching {
        // Suspends until the service list is non-empty. The supplier runs only if at least one
        // enabled service exists, so no breadcrumb is built when nobody accepts it.
        hub
            .stateFlow
            .first { it.isNotEmpty() }
            .filterIsInstance<CrashReportingService>()
            .filter(CrashReportingService::isBreadcrumbsEnabled)
            .takeIf(List<CrashReportingService>::isNotEmpty)
            ?.let { services ->
                val breadcrumb = breadcrumbSupplier()
                for (service in services) {
                    service.addBreadcrumb(
                        breadcrumb.key,
                        breadcrumb.data
                    )
                }
            }
    }.onFailure {
        logInternal("SDK", "Error during breadcrumb adding: ${it.message}")
    }
}
