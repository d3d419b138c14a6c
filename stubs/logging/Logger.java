/* Stand-in for a bundled ad SDK internal (machine-made name); called members only. */
package logging;

/** Writes the SDK's errors to the platform log. */
public final class Logger {
    private Logger() {
    }

    public static void error(String tag, Throwable error) {
        android.util.Log.e(tag, String.valueOf(error.getMessage()), error);
    }
}
