/* Stand-in for a bundled AppLovin SDK internal (machine-made name); called members only.
 * The SDK is not in the app: no ad or postback reaches here, so the step does nothing. */
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public static void finally_(MaxAdViewImpl self, a_2.a_3 ad, com.applovin.impl.i_2 listener) {
    }
}
