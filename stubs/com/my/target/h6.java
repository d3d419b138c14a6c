/* Stand-in for a bundled myTarget SDK internal (machine-made name); called members only. */
package com.my.target;

public class h6 {
    /** A deferred SDK task run with the app's context (no ad is loaded here, so it has nothing to do). */
    public void a(android.content.Context context) {
    }
}
