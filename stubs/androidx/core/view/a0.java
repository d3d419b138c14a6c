/* Stand-in for a bundled androidx.core internal (machine-made name); called members only. */
package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

/** View helpers: the animators made for views (throws_), and a view's animator (default_). */
public final class a0 {
    public static final WeakHashMap throws_ = new WeakHashMap();

    private a0() {
    }

    public static h0_2 default_(View view) {
        h0_2 animator = (h0_2) throws_.get(view);
        if (animator == null) {
            animator = new h0_2(view);
            throws_.put(view, animator);
        }
        return animator;
    }
}
