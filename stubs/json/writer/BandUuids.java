/* Stand-in for a bundled Media3 internal (its assertions and log, named so in the tree); called members only. */
package json.writer;

import android.util.Log;

public final class BandUuids {
    private BandUuids() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
