/* Stand-in for a bundled Amazon APS SDK internal (machine-made name); called members only.
 * The SDK is not in the app: nothing is measured or shown, so the step does nothing. */
package com.amazon.aps.ads.util.adview;

import android.webkit.ValueCallback;

public class ApsAdViewImpl {
    public static void throw_(ApsAdViewImpl view, String script, ValueCallback<?> callback) {
    }
}
