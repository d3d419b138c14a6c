package yads;

import android.os.Bundle;

/**
 * Stand-in for a Yandex ads SDK internal bundle-restorable object (the SDK is not in the app): it is
 * restored with the saved state it was given.
 */
public class yv0 extends oq {
    public yv0(Bundle state) {
        super(state);
    }

    public static yv0 a(Bundle state) {
        return new yv0(state);
    }
}
