/*
 * Routes download-manager debug messages to AdDataSignal and builds each message only when debug
 * logging is enabled.
 */
package app.net;

import downloads.ActivityRecord;

import io.bidmachine.util.download.lpt1;

import kotlin.jvm.functions.Function0;

import logging.AdDataSignal;

public final class DownloadLogger implements ActivityRecord {
    public static void logDebug(String str, Function0 debugMsgProvider) {
        if (!AdDataSignal.debugEnabled) {
            return;
        }
        // The provider is invoked only here, so no message string is built while debug is off.
        AdDataSignal.log(str, false, (String) debugMsgProvider.invoke());
    }

    @Override
    public final void logDownload(lpt1 download) {
        logDebug("DownloadManager", download);
    }

    @Override
    public final void log(String str, Function0 debugMsgProvider) {
        debugMsgProvider.getClass();
        logDebug(str, debugMsgProvider);
    }
}
