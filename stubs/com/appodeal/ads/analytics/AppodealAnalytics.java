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

    /** Reports what an ad earned: there is no analytics server, so nothing is sent. */
    public void reportRevenue(com.appodeal.ads.revenue.RevenueInfo revenueInfo,
            java.util.List<com.appodeal.ads.modules.common.internal.service.ServiceData> serviceData) {
    }

    /** Sends an event: there is no analytics server, so nothing is sent. */
    public void send(String eventName, String id, java.util.Map<String, ?> params,
            java.util.List<com.appodeal.ads.modules.common.internal.service.ServiceData> serviceData) {
    }
}
