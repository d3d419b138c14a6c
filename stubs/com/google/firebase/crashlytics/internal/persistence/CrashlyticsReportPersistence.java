/* Stand-in for a bundled Firebase Crashlytics internal (machine-made member names); called members only. */
package com.google.firebase.crashlytics.internal.persistence;

import java.nio.charset.Charset;

/** The report store's file naming: its text charset, and the length of an event file's name prefix ("event" and a 10-digit counter). */
public final class CrashlyticsReportPersistence {
    public static final Charset super_ = Charset.forName("UTF-8");
    public static final int throw_ = "event".length() + 10;

    private CrashlyticsReportPersistence() {
    }
}
