/*
 * Click listener that routes each click to one of t1_2's two static handlers, passing the captured
 * owner and the clicked view. Kind 0 uses a, and any other kind uses b.
 */
package app.callbacks2;

import android.view.View;

import yads.t1_2;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final t1_2 owner;

    public ClickHandler(t1_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                t1_2.a(this.owner, view);
                return;
            default:
                t1_2.b(this.owner, view);
                return;
        }
    }
}
