/* Stand-in for a bundled myTarget SDK internal (machine-made name); called members only. */
package com.my.target;

import android.content.Context;

public class bb_2 {
    public void a(String url, Context context) {
    }

    /** Sends a section's tracking links; myTarget is not in the app, so nothing is sent. */
    public void a(java.util.List links, java.util.Map params, h0_2 section, int index, Context context) {
    }

    public void a(java.util.List links, java.util.Map params, o_2 section, int index, Context context) {
    }
}
