package yads;

import android.os.Bundle;

/**
 * Stand-in for a Yandex ads SDK internal bundle-restorable object (the SDK is not in the app): it is
 * restored with the saved state it was given.
 */
public class vk1 extends oq {
    public vk1(Bundle state) {
        super(state);
    }

    public static vk1 a(Bundle state) {
        return new vk1(state);
    }
}
