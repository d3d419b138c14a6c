/* Stand-in for a bundled myTarget SDK internal (machine-made name); called members only. */
package com.my.target;

import android.content.Context;

public class lb_2 {
    public void a(Context context, h0_2 data) {
    }
}
