/* Stand-in for a bundled Appodeal internal (machine-made name); called members only.
 * The SDK is not in the app, so finishing this task does nothing. */
package com.appodeal.ads.utils;

public class lpt2 {
    public void finally_() {
    }
}
