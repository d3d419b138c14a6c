/* Stand-in for a bundled myTarget SDK internal (machine-made name); called members only.
 * The SDK is not in the app: no ad reaches here, so the step does nothing. */
package com.my.target;

public class y4 {
    public static class a_2 {
        public static void throws_(a_2 self, int value) {
        }
    }
}
