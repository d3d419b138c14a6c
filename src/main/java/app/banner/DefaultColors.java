package app.banner;

import android.graphics.Color;

/**
 * Colours a LayoutStyle falls back to when none is set: white text on a dark translucent background.
 */
public final class DefaultColors {

    public static final Integer BACKGROUND = Color.argb(0x99, 0, 0, 0);
    public static final Integer TEXT = Color.WHITE;

    private DefaultColors() {
    }
}
