/* Stand-in for a bundled myTarget SDK internal (machine-made name); called members only. */
package com.my.target;

import android.content.Context;

public class d3_2 {
    public void c(h6 section, Context context) {
    }
}
