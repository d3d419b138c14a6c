/* Stand-in for a bundled myTarget internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the calls do nothing. */
package com.my.target;

public class c3_2 {
    public void a(w3 source, float factor, h3_2 result, m_2 error) {
    }
}
