/* Stand-in for a bundled Appodeal internal (its analytics, named so in the tree); called members only. */
package com.appodeal.ads.analytics;

import kotlin.jvm.functions.Function0;

/** The SDK's own event log; it sends nothing here, so an event is not even built. */
public final class AppodealAnalytics {
    public static final AppodealAnalytics INSTANCE = new AppodealAnalytics();

    private AppodealAnalytics() {
    }

    public void internalEvent(Function0 event) {
    }
}
