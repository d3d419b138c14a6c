/* Stand-in for a bundled Media3 internal (the player's Util; machine-made name); called members only. */
package mediacore;

public final class PlatformUtil {
    /** The platform's API level. */
    public static final int API_LEVEL = android.os.Build.VERSION.SDK_INT;

    private PlatformUtil() {
    }

    /** Milliseconds as microseconds; the unset and end-of-source markers stay as they are. */
    public static long toMicros(long timeMs) {
        return timeMs == Long.MIN_VALUE + 1 || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }
}
