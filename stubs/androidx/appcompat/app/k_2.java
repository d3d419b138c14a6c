/* Stand-in for appcompat's delegate implementation under its minified name: the context it was made for (k). */
package androidx.appcompat.app;

import android.content.Context;

public class k_2 extends prn_2 {
    public final Context k;

    public k_2(Context context) {
        this.k = context;
    }

    /** The action mode: its callback (n), the mode (u), its bar view (v) and popup (w) with the runnable that shows it (x), its fade (y), the window (l) and the decor's content (A). */
    public Object n;
    public actionmode.ConnectionConfig u;
    public android.view.View v;
    public Object w;
    public Runnable x;
    public androidx.core.view.h0_2 y;
    public android.view.Window l;
    public android.view.ViewGroup A;

    /** The back callback follows the action mode's state; nothing registers one here. */
    public void this_() {
    }
}
