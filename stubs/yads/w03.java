package yads;

import android.os.Bundle;

/**
 * Stand-in for a Yandex ads SDK internal bundle-restorable object (the SDK is not in the app): it is
 * restored with the saved state it was given.
 */
public class w03 extends oq {
    public w03(Bundle state) {
        super(state);
    }

    public static w03 b(Bundle state) {
        return new w03(state);
    }
}
