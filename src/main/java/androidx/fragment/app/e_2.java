package androidx.fragment.app;

import android.util.Log;

/**
 * The app's outlined helpers filed under this name: catch_ logs an ad network that no branch
 * handles, after the caller's message.
 */
public final class e_2 {
    private e_2() {
    }

    public static void catch_(Object value, String message) {
        Log.e("TiBoWa", message + value);
    }
}
