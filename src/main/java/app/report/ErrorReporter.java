package app.report;

import android.util.Log;

/** Reports a rendered ad component's errors to the log: the component's key (null when none) and whether the error is fatal. */
public final class ErrorReporter {
    private static final String TAG = "AdRenderer";

    private ErrorReporter() {
    }

    public static void report(String key, boolean fatal, String message) {
        String text = key == null ? message : key + ": " + message;
        if (fatal) {
            Log.e(TAG, text);
        } else {
            Log.w(TAG, text);
        }
    }
}
