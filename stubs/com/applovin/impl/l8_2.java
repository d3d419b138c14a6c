/* Stand-in for a bundled AppLovin SDK internal (machine-made name); called members only.
 * The SDK is not in the app: no ad or postback reaches here, so the step does nothing. */
package com.applovin.impl;

public class l8_2 {
    public static void throws_(l8_2 self, com.applovin.impl.sdk.network.e_2 request, com.applovin.sdk.AppLovinPostbackListener listener) {
    }
}
