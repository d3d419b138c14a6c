/* Stand-in for a bundled myTarget internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the calls do nothing. */
package com.my.target;

import android.view.View;

public class w4 {
    public void a(l4 banner, View view) {
    }

    public void b(l4 banner, View view) {
    }
}
