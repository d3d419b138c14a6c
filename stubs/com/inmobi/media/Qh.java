/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the calls do nothing. */
package com.inmobi.media;

import android.view.KeyEvent;
import android.view.View;

public class Qh {
    /** No ad view is shown, so no key is handled. */
    public static boolean a(gi_2 host, Qh handler, View view, int keyCode, KeyEvent event) {
        return false;
    }
}
