/* Stand-in for a bundled TaurusX internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the click does nothing. */
package com.taurusx.tax.w.a;

import android.view.View;

public class o_2 {
    public static void throws_(o_2 owner, View view) {
    }
}
