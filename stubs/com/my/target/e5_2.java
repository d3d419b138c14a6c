/* Stand-in for a bundled myTarget SDK internal (machine-made name); called members only.
 * The SDK is not in the app: no ad reaches here, so the step does nothing. */
package com.my.target;

public class e5_2 {
    public void b(int value) {
    }
}
