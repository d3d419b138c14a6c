package yads;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
 * Stand-in for the Yandex ads SDK's internal window-insets handlers: the SDK's views are not in
 * the app, so the insets pass on unconsumed.
 */
public final class qw0 {
    private qw0() {
    }

    public static WindowInsetsCompat a(View view, WindowInsetsCompat insets) {
        return insets;
    }

    public static WindowInsetsCompat b(View view, WindowInsetsCompat insets) {
        return insets;
    }

    public static WindowInsetsCompat c(View view, WindowInsetsCompat insets) {
        return insets;
    }
}
