package yads;

import android.os.Bundle;

/**
 * Stand-in for a Yandex ads SDK internal bundle-restorable object (the SDK is not in the app): it is
 * restored with the saved state it was given.
 */
public class u43 extends oq {
    public u43(Bundle state) {
        super(state);
    }

    public static u43 a(Bundle state) {
        return new u43(state);
    }
}
