/*
 * Waits for the channel's first non-empty service list, then passes the throwable to each
 * CrashReportingService in it, with no enabled check; an exception stops the loop and propagates.
 */
package com.appodeal.ads.analytics.breadcrumbs

import com.appodeal.ads.modules.common.internal.service.CrashReportingService
import kotlinx.coroutines.flow.first

internal class ReportThrowableTask(
    private val hub: BreadcrumbChannel,
    private val throwable: Throwable
) {
    suspend fun run() {
        hub.stateFlow
            .first { it.isNotEmpty() }
            .filterIsInstance<CrashReportingService>()
            .forEach { service ->
                service.reportThrowable(throwable)
            }
    }
}
