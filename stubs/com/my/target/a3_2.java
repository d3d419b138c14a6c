/* Stand-in for a bundled myTarget SDK internal (machine-made name); called members only.
 * The SDK is not in the app: the queued step has nothing to act on and does nothing. */
package com.my.target;

public class a3_2 {
    public void b() {
    }

    /** The listener its toggle hands the new state to. */
    public interface b_2 {
        void a(boolean checked);
    }
}
