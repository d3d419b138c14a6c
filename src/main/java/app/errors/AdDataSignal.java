package app.errors;

import android.util.Log;

/**
 * Where ad tasks report the errors they catch.
 */
public final class AdDataSignal {
    private AdDataSignal() {
    }

    /** Writes the error to the platform log. */
    public static void reportError(Throwable error) {
        Log.w("AdDataSignal", error);
    }
}
