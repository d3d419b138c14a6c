package io.bidmachine.util;

import android.view.View;

/**
 * View helpers the minifier merged into one class under this name; only the members the built
 * code calls are here.
 */
public final class prn_2 {
    private prn_2() {
    }

    /** The top of the view's hierarchy: the window's decor view once it is attached, else the view's outermost parent. */
    public static View finally_(View view) {
        return view.getRootView();
    }

    /** The part of the view on screen, in window coordinates; empty when none of it is shown. */
    public static android.graphics.Rect super_(View view) {
        android.graphics.Rect rect = new android.graphics.Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            rect.setEmpty();
        }
        return rect;
    }

    /** Takes the view out of its parent, if it has one, so it can be added elsewhere. */
    public static void while_(View view) {
        if (view != null && view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
    }
}
