/* Stand-in for a bundled myTarget SDK internal (machine-made name); called members only. */
package com.my.target;

import android.content.Context;

public class bb_2 {
    public void a(String url, Context context) {
    }
}
