/* Stand-in for a bundled myTarget SDK internal (machine-made name); called members only. */
package com.my.target;

import android.content.Context;

public class m3 {
    public static void throws_(m3 self, h6 section, Context context) {
    }
}
