package yads;

import android.os.Bundle;

/**
 * Stand-in for one of the Yandex ads SDK's internal restorers (the SDK is not in the app): the
 * restored object is a plain holder of the saved state.
 */
public final class c43 {
    private c43() {
    }

    public static oq a(Bundle bundle) {
        return new oq(bundle);
    }
}
