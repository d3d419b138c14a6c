package logging;

import android.util.Log;

/**
 * The ad SDK's log: one line per call under the caller's tag (any object, shown by its string form),
 * as an error or as debug output; a message with arguments is formatted first.
 */
public final class AdDataSignal {
    private static final String TAG = "BidMachine";
    /** Debug lines that are built on demand are logged only while this is on (off unless set). */
    public static boolean debugEnabled;

    private AdDataSignal() {
    }

    public static void log(Object tag, boolean isError, String message, Object... args) {
        String text = "[" + tag + "] " + (args == null || args.length == 0 ? message : String.format(message, args));
        if (isError) {
            Log.e(TAG, text);
        } else {
            Log.d(TAG, text);
        }
    }

    public static void logError(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }
}
