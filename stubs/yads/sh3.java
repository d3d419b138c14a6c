package yads;

import android.view.ViewGroup;

/**
 * Stand-in for a Yandex ads SDK internal (the SDK is not in the tree): the view lambda that the
 * minifier merged into app.audio.AudioActionTask. The program never selects that kind, so it refuses.
 */
public final class sh3 {
    private sh3() {
    }

    public static void b(ViewGroup view, boolean flag) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }
}
