package yads;

import android.os.Bundle;

/**
 * Stand-in for a Yandex ads SDK internal bundle-restorable object (the SDK is not in the app): it is
 * restored with the saved state it was given.
 */
public class ww extends oq {
    public ww(Bundle state) {
        super(state);
    }

    public static ww a(Bundle state) {
        return new ww(state);
    }
}
