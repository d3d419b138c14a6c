/*
 * Builds a scheduled executor with two core threads, named with a fixed prefix and started
 * eagerly.
 */
package app.ads2

import java.util.concurrent.ScheduledThreadPoolExecutor

object AsyncExecutorFactory : () -> ScheduledThreadPoolExecutor {
    override fun invoke(): ScheduledThreadPoolExecutor {
        val scheduledExecutor =
            ScheduledThreadPoolExecutor(2, NamedThreadFactory("CBAsync-"))
        // Core threads start now rather than when the first task is submitted.
        scheduledExecutor.prestartAllCoreThreads()
        return scheduledExecutor
    }
}
