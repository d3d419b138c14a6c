/* Stand-in for a bundled myTarget SDK internal (machine-made name); called members only. */
package com.my.target;

import android.content.Context;

public class i8 {
    public void a(s7_2 banner, Context context) {
    }
}
