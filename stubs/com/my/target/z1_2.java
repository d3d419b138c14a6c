/* Stand-in for a bundled myTarget SDK internal (machine-made name); called members only. */
package com.my.target;

import android.content.Context;

public class z1_2 {
    public void c(com.my.target.common.MyTargetConfig config, Context context) {
    }
}
