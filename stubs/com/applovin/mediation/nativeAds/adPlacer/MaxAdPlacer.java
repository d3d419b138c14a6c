/* Stand-in for a class of the AppLovin SDK (the SDK is not in the app); called members only.
 * The SDK is not in the app and no ad is ever shown, so the call does nothing. */
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public static void extends_(MaxAdPlacer placer) {
    }

    public static void throws_(MaxAdPlacer placer, int position) {
    }
}
