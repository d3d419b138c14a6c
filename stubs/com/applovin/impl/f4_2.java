/* Stand-in for a bundled AppLovin SDK internal (machine-made name); called members only.
 * The SDK is not in the app: no ad or postback reaches here, so the step does nothing. */
package com.applovin.impl;

public class f4_2 {
    public static void finally_(f4_2 self, String url, Runnable done) {
    }

    public static void throw_(f4_2 self, android.view.View view, java.util.List<?> views) {
    }
}
