/* Stand-in for a bundled Moloco internal (machine-made name); called members only. */
package com.moloco.sdk.service_locator;

import android.util.Log;

public final class com9_2 {
    private static final PrivacyHandler HANDLER = new PrivacyHandler();

    private com9_2() {
    }

    /** The handler of privacy page clicks. */
    public static PrivacyHandler throws_() {
        return HANDLER;
    }

    /** Opens the privacy page: no browser is started from here, the request is logged. */
    public static final class PrivacyHandler {
        public void open(String url) {
            Log.i("Moloco", "privacy page requested: " + url);
        }
    }
}
