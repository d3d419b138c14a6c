/* Stand-in for a bundled myTarget SDK internal (machine-made name); called members only. */
package com.my.target;

import android.content.Context;

public class lb_2 {
    public void a(Context context, h0_2 data) {
    }

    /** Opens the URL of an ad's click (no ad is shown here). */
    public void f(String url) {
    }
}
