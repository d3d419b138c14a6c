/* Stand-in for a bundled AppLovin SDK internal (machine-made name); called members only.
 * The SDK is not in the app: no ad reaches here, so the step does nothing. */
package com.applovin.impl.sdk;

public class i_2 {
    public static void throws_(a_2 owner, int value) {
    }

    public static class a_2 {
    }
}
