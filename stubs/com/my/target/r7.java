/* Stand-in for a bundled myTarget SDK internal (machine-made name); called members only.
 * The SDK is not in the app: the click or queued step has nothing to act on and does nothing. */
package com.my.target;

import android.view.View;

public class r7 {
    public void a(View view) {
    }

    public void b(View view) {
    }

    public void c(View view) {
    }

    public void d(View view) {
    }

    public void e(View view) {
    }

    public void b(boolean checked) {
    }

    public void c(boolean checked) {
    }
}
