/* Stand-in for a bundled myTarget SDK internal (machine-made name); called members only.
 * The SDK is not in the app: the click or queued step has nothing to act on and does nothing. */
package com.my.target;

public class s9 {
    public void a() {
    }

    public void b() {
    }
}
