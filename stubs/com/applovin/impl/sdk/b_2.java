/* Stand-in for a bundled AppLovin internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the call does nothing. */
package com.applovin.impl.sdk;

public class b_2 {
    public static void throws_(b_2 owner) {
    }
}
