/* Stand-in for a bundled myTarget SDK internal (machine-made name); called members only.
 * The SDK is not in the app: the queued step has nothing to act on and does nothing. */
package com.my.target;

import android.view.View;

public class d9_2 {
    public void e() {
    }

    public void a(View view) {
    }

    public void b(View view) {
    }

    public void c(View view) {
    }
}
