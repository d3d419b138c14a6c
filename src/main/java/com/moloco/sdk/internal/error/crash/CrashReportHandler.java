/*
 * Holds the Com1_2 reporter given at construction, plus a slot for an earlier uncaught-exception
 * handler that starts as null.
 */
package com.moloco.sdk.internal.error.crash;

import com.appodeal.ads.adapters.iab.vast.unified.Com1_2;

public final class CrashReportHandler {
    public final Com1_2 crashReporter;
    public Thread.UncaughtExceptionHandler previousExceptionHandler;

    public CrashReportHandler(Com1_2 reporter) {
        this.crashReporter = reporter;
    }
}
