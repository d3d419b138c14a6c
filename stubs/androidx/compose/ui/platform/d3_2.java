/* Stand-in for a bundled Compose UI internal (machine-made name); called members only. */
package androidx.compose.ui.platform;

import android.graphics.Rect;
import android.view.View;

public class d3_2 {
    /** 1 for left-to-right order, -1 for right-to-left. */
    public static int extends_ = 1;
    public static final Bounds finally_ = new Bounds();

    public static class Bounds {
        /** The view's bounds in its parent. */
        public Rect while_(View view) {
            return new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
    }
}
