/* Stand-in for a bundled AppLovin SDK internal (machine-made name); called members only.
 * The SDK is not in the app: no ad reaches here, so the step does nothing. */
package com.applovin.impl.adview;

public class a_2 {
    public static void private__2(a_2 self, int value) {
    }

    public static void while_(a_2 self, String first, String second) {
    }
}
