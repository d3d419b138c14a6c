/* Stand-in for a bundled ad SDK internal (machine-made name); called members only. */
package logging;

/** Writes the SDK's errors to the platform log. */
public final class Logger {
    private Logger() {
    }

    public static void error(String tag, Throwable error) {
        android.util.Log.e(tag, String.valueOf(error.getMessage()), error);
    }

    /** Logs a formatted SDK message; the flag sends it to the error level. */
    public static void dataSignal(String tag, boolean error, String format, Object... args) {
        String message = args.length == 0 ? format : String.format(format, args);
        if (error) {
            android.util.Log.e(tag, message);
        } else {
            android.util.Log.d(tag, message);
        }
    }

    public static void logException(Throwable error) {
        android.util.Log.e("Logger", String.valueOf(error.getMessage()), error);
    }
}
