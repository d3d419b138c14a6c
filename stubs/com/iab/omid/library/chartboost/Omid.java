/* Stand-in for a class of the IAB Open Measurement SDK as the ad SDK bundles it (not in the app);
 * called members only. Nothing is measured or sent: a session keeps its own state. */
package com.iab.omid.library.chartboost;

public final class Omid {
    private Omid() {
    }

    /** The stand-in carries no SDK build, so it has no version to give. */
    public static String getVersion() {
        return "";
    }

    private static boolean active;

    /** Marks the library active (nothing is measured). */
    public static void activate(android.content.Context context) {
        context.getClass();
        active = true;
    }

    public static boolean isActive() {
        return active;
    }
}
