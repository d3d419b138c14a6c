package yads;

import android.os.Bundle;

/**
 * Stand-in for a Yandex ads SDK internal bundle-restorable object (the SDK is not in the app): it is
 * restored with the saved state it was given.
 */
public class v43 extends oq {
    public v43(Bundle state) {
        super(state);
    }

    public static v43 a(Bundle state) {
        return new v43(state);
    }
}
