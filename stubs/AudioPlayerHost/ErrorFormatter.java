/* Stand-in for a bundled Media3 internal (machine-made name); called members only.
 * The library's log helper: a warning of the message and the value. */
package AudioPlayerHost;

public final class ErrorFormatter {
    private ErrorFormatter() {
    }

    public static void log(int value, String message, String tag) {
        android.util.Log.w(tag, message + value);
    }
}
