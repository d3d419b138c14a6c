/*
 * States for reporting; a report starts only on Idle-to-Reporting.
 */
package com.appodeal.ads.utils.session;

public enum SessionReportState {
   NotInitialized,
   Idle,
   Reporting
}
