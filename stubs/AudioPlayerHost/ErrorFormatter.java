/* Stand-in for a bundled Media3 internal (machine-made name); called members only.
 * The library's log helper: a warning of the message and the value. */
package AudioPlayerHost;

public final class ErrorFormatter {
    private ErrorFormatter() {
    }

    public static void log(int value, String message, String tag) {
        android.util.Log.w(tag, message + value);
    }

    /** (value - from) * factor + to: the step a value takes toward a target (the transfer's pace, the spinner's rotation). */
    public static float clamp(float value, float from, float factor, float to) {
        return (value - from) * factor + to;
    }

    public static float computeRotation(float value, float from, float factor, float to) {
        return clamp(value, from, factor, to);
    }
}
