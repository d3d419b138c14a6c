/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the calls do nothing. */
package com.inmobi.media;

import android.view.View;

public class ce_2 {
    public static void a(ce_2 owner, View view) {
    }

    public static void b(ce_2 owner, View view) {
    }
}
