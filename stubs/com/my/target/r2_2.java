/* Stand-in for a bundled myTarget SDK internal (machine-made name); called members only. */
package com.my.target;

import android.content.Context;

/** A deferred SDK task run with the app's context (no ad is loaded here, so it has nothing to do). */
public class r2_2 {
    public void a(Context context) {
    }
}
