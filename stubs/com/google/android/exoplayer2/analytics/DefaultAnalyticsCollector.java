/* Stand-in for a class of ExoPlayer 2 as an ad SDK carries it (not in the app); called members only.
 * The player it collects for is not in the app, so the call does nothing. */
package com.google.android.exoplayer2.analytics;

public class DefaultAnalyticsCollector {
    public static void x(DefaultAnalyticsCollector collector) {
    }
}
