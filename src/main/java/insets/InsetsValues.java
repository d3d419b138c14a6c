package insets;

import android.graphics.Insets;

/**
 * The four sides of a platform Insets value (API 29+), read one at a time.
 */
public final class InsetsValues {

    private InsetsValues() {
    }

    public static int getLeft(Insets insets) {
        return insets.left;
    }

    public static int getTop(Insets insets) {
        return insets.top;
    }

    public static int getRight(Insets insets) {
        return insets.right;
    }

    public static int getBottom(Insets insets) {
        return insets.bottom;
    }
}
