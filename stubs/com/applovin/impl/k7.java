/* Stand-in for a bundled AppLovin SDK internal (machine-made name); called members only.
 * The SDK is not in the app: no ad or postback reaches here, so the step does nothing. */
package com.applovin.impl;

public class k7 {
    public static void throws_(com.applovin.impl.sdk.k_2 sdk, String event, com.applovin.impl.sdk.ad.b_2 ad) {
    }
}
