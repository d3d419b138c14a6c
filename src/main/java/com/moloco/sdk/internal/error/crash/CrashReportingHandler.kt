package com.moloco.sdk.internal.error.crash

import com.moloco.sdk.config.CountEvent
import com.moloco.sdk.acm.recorder.MetricRecorder
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.client_metrics_data.ClientMetricsData
import kotlin.system.exitProcess

/**
 * Set as the process default handler; after reporting, it always hands off to the stored earlier
 * handler or exits.
 */
internal class CrashReportingHandler(
    private val crashHandlerService: CrashReportHandler
) : Thread.UncaughtExceptionHandler {

    /**
     * Used as an application's default uncaught exception handler. This method is invoked when the given
     * thread terminates due to the given uncaught exception.
     *
     *
     * Any exception thrown by this method will be ignored by the Java Virtual Machine
     *
     * @param thread the thread
     * @param exception the exception
     */
    public override fun uncaughtException(thread: Thread, exception: Throwable) {
        val crashReporter = crashHandlerService.crashReporter
        // Each registered filter reports the crash when the SDK appears in the stack trace
        if ((crashReporter.b as List<*>).any { isSdkInStackTrace(exception) }) {
            (crashReporter.c as MetricRecorder).recordCountEvent(CountEvent(ClientMetricsData.CrashDetected.eventName))
            MolocoLogger.error("ErrorReportingApi", "SDK Crashed", exception)
        } else {
            MolocoLogger.error("CrashHandlerService", "App Crashed")
        }

        // Passing on keeps any earlier handler's behaviour; with none stored, the process exits
        // with status 2.
        crashHandlerService.previousExceptionHandler
            ?.uncaughtException(thread, exception)
            ?: exitProcess(2)
    }

    /**
     * Only the thrown exception and its direct cause are inspected; deeper causes in the chain are
     * ignored.
     */
    private fun isSdkInStackTrace(exception: Throwable): Boolean {
        if (exception.stackTrace.any { it.className.contains("com.moloco.sdk") }) {
            MolocoLogger.error("MolocoSDKExceptionFilter", "SDK detected in stacktrace")
            return true
        }
        val cause = exception.cause ?: return false
        if (cause.stackTrace.any { it.className.contains("com.moloco.sdk") }) {
            MolocoLogger.error("MolocoSDKExceptionFilter", "SDK detected in stacktrace")
            return true
        }
        return false
    }
}
