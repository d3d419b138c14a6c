/* Stand-in for a bundled AppLovin SDK internal (machine-made name); called members only.
 * The SDK is not in the app: no ad or postback reaches here, so the step does nothing. */
package com.applovin.impl;

public class f1_2 {
    public static void default_(f1_2 self, g1_2 event, androidx.browser.customtabs.lpt9_2 session) {
    }

    public static void throws_(f1_2 self, java.util.List events, androidx.browser.customtabs.lpt9_2 session) {
    }
}
