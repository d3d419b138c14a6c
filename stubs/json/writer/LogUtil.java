/* Stand-in for Media3's log helper (Log.e with a throwable), written to the platform log. */
package json.writer;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void log(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
