/*
 * Routes a view click to the captured c1_2 target: kind 0 calls a(view) and any other kind calls
 * b(view), so a single class backs both handlers.
 */
package app.tasks2;

import android.view.View;

import com.my.target.c1_2;

public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final c1_2 target;

    public ButtonClickListener(c1_2 c1_2Var, int i) {
        this.kind = i;
        this.target = c1_2Var;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.target.a(view);
                return;
            default:
                this.target.b(view);
                return;
        }
    }
}
