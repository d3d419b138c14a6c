/*
 * Runs an AddBreadcrumbTask under a 20-second limit, so waiting for a non-empty service list
 * cannot suspend the caller indefinitely.
 */
package com.appodeal.ads.analytics.breadcrumbs

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeout

internal class DelayedBreadcrumbTask(
    private val hub: BreadcrumbChannel,
    private val breadcrumbSupplier: () -> Breadcrumb
) {
    suspend fun run() {
        withTimeout(20.seconds.inWholeMilliseconds) {
            AddBreadcrumbTask(hub, breadcrumbSupplier).run()
        }
    }
}
