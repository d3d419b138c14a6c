/*
 * Routes a view click to one of two static ce_2 handlers, passing the stored target and the
 * clicked view; a selector fixed at construction chooses the handler.
 */
package app.dispatch2;

import android.view.View;

import com.inmobi.media.ce_2;

public final class CeClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final ce_2 target;

    public CeClickDispatcher(ce_2 source, int i) {
        this.kind = i;
        this.target = source;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 reaches a; every other value goes to b.
        switch (this.kind) {
            case 0:
                ce_2.a(this.target, view);
                return;
            default:
                ce_2.b(this.target, view);
                return;
        }
    }
}
