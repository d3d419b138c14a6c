/* Stand-in for a bundled MyTracker SDK internal (machine-made name); called members only: its error log. */
package com.my.tracker.obfuscated;

import android.util.Log;

public final class x2 {
    private static final String TAG = "MyTracker";

    private x2() {
    }

    public static void b(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
