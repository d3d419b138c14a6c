/* Stand-in for a bundled myTarget SDK internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the click does nothing. */
package com.my.target;

import android.view.View;

public class x_2 {
    public void a(View view) {
    }
}
