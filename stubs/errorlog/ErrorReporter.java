/* Stand-in for a bundled BidMachine network-adapter internal (machine-made name); called members only. */
package errorlog;

import android.util.Log;

/** Logs an error the adapter caught. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        Log.w("BidMachine", "adapter error", error);
    }
}
