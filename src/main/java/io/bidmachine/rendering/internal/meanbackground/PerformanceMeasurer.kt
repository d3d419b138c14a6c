/*
 * Times a suspending action by wall clock, logs the elapsed milliseconds under a fixed tag, and
 * returns the action's result unchanged.
 */
package io.bidmachine.rendering.internal.meanbackground

import logging.PerformanceLogger

/** Measures wall-clock time of suspending work and logs it. */
internal class PerformanceMeasurer(
        val logger: PerformanceLogger,
) {

    suspend fun <T> measure(
        label: String,
        action: suspend () -> T
    ): T {
        val t0 = System.currentTimeMillis()
        val result = action()
        // Reached only when the action returns normally, so a thrown exception skips the log.
        logger.log("MeanPerformanceMeasurer") { "$label took ${System.currentTimeMillis()-t0} ms" }
        return result
    }
}
