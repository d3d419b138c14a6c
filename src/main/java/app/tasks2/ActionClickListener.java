/*
 * Routes a view click to one of three methods on the captured d9_2 target, chosen by the kind
 * fixed at construction: 0 calls b, 1 calls c, and any other value calls a.
 */
package app.tasks2;

import android.view.View;

import com.my.target.d9_2;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final d9_2 target;

    public ActionClickListener(d9_2 d9_2Var, int i) {
        this.kind = i;
        this.target = d9_2Var;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.target.b(view);
                return;
            case 1:
                this.target.c(view);
                return;
            default:
                this.target.a(view);
                return;
        }
    }
}
