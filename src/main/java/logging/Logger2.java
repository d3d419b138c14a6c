package logging;

import android.util.Log;

/**
 * The SDK's log: each message goes out as one debug line under the SDK's tag.
 */
public final class Logger2 {

    private static final String TAG = "Appodeal";

    private Logger2() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
