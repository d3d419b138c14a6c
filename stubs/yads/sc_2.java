package yads;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
 * Stand-in for the Yandex ads SDK's internal window-insets handler: the SDK's views are not in the
 * app, so the insets pass on unconsumed.
 */
public final class sc_2 {
    private sc_2() {
    }

    public static WindowInsetsCompat a(View view, WindowInsetsCompat insets) {
        return insets;
    }
}
