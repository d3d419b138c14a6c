package utils;

import android.util.Log;

/** Stand-in for the ad SDK's debug logger: messages (built lazily from their toString) go to logcat when
 *  logging is on; it is off unless the app turns it on. */
public final class Logger {
    public static volatile boolean enabled;

    private Logger() {
    }

    public static void log(Object message) {
        logWithTag("BidMachine", message);
    }

    public static void logWithTag(String tag, Object message) {
        if (enabled) {
            Log.d(tag, String.valueOf(message));
        }
    }
}
