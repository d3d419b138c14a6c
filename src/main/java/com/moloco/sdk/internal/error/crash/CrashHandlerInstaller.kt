/*
 * Saves the current default uncaught-exception handler and replaces it with CrashReportingHandler,
 * but only if none is saved yet.
 */
package com.moloco.sdk.internal.error.crash

internal fun CrashReportHandler.installCrashHandler() {
    if (this.previousExceptionHandler == null) {
        previousExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(CrashReportingHandler(this))
    }
}
