/*
 * Reports a throwable to crash reporting services through ReportThrowableTask, bounded to 20
 * seconds.
 */
package com.appodeal.ads.analytics.breadcrumbs

import com.appodeal.ads.ext.logInternal
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeout

internal class ErrorReportingTask(
    private val hub: BreadcrumbChannel,
    private val throwable: Throwable
) {
    suspend fun run() {
        // Placed outside withTimeout, runCatching also catches the timeout, so an expiry or a
        // throwing service is only logged.
        runCatching {
            withTimeout(20.seconds.inWholeMilliseconds) {
                ReportThrowableTask(hub, throwable).run()
            }
        }.onFailure {
            logInternal("SDK", "Error during error reporting: ${it.message}")
        }
    }
}
