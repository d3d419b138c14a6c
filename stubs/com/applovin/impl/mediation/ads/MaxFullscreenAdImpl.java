/* Stand-in for a class of the AppLovin SDK (the SDK is not in the app); called members only.
 * The SDK is not in the app and no ad is ever shown, so the call does nothing. */
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static void finally_(MaxFullscreenAdImpl ad) {
    }

    public static class b_2 {
        public static void finally_(b_2 owner) {
        }

        public static void extends_(b_2 owner, com.applovin.impl.c3_2 event, com.applovin.mediation.MaxAd ad) {
        }

        public static void default_(b_2 owner, String adUnitId, com.applovin.mediation.MaxError error) {
        }
    }
}
