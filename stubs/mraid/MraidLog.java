/* Stand-in for the bundled IAB MRAID library's logger (renamed package); called members only. */
package mraid;

import android.util.Log;

/** Writes the MRAID library's messages to logcat. */
public final class MraidLog {
    private MraidLog() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logException(String message, Throwable throwable) {
        Log.e("MraidLog", message, throwable);
    }
}
