package yads;

import android.os.Bundle;

/**
 * Stand-in for the Yandex ads SDK's internal bundle-restorable object (the SDK is not in the app):
 * it keeps the saved state it was restored from.
 */
public class oq {
    public final Bundle state;

    public oq(Bundle state) {
        this.state = state;
    }
}
