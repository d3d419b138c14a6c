/* Stand-in for a bundled AndroidX Core internal (machine-made name); called members only. */
package androidx.core.widget;

import android.widget.ListView;

import androidx.appcompat.widget.d1_2;

/**
 * Scrolls a drop-down list by itself while a drag holds near its edge: the list (c, and q as the
 * list it scrolls), the scroller (final_) and its flags: animating (o), restart timing (m), cancel
 * the list's own touch handling (n).
 */
public class com5_2 {
    public final d1_2 c;
    public final ListView q;
    public final Com1_2 final_ = new Com1_2();
    public boolean o;
    public boolean m;
    public boolean n;

    public com5_2(d1_2 list) {
        this.c = list;
        this.q = list;
    }

    /** Whether the list can still scroll the way the scroller moves. */
    public boolean super_() {
        float velocity = final_.finally_;
        return velocity != 0.0F && q.canScrollList(velocity > 0.0F ? 1 : -1);
    }
}
