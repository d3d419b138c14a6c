/* Stand-in for a bundled myTarget internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the calls do nothing. */
package com.my.target;

public class v_2 {
    /** The callback a load step hands its result and error to. */
    public interface b_2 {
        void a(u_2 result, String error);
    }
}
