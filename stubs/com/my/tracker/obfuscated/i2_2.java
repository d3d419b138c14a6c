/* Stand-in for a bundled myTracker SDK internal (machine-made name); called members only.
 * The SDK is not in the app: no ad reaches here, so the step does nothing. */
package com.my.tracker.obfuscated;

public class i2_2 {
    public static void finally_(i2_2 self, int value) {
    }
}
