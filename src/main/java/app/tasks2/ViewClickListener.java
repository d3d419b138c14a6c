/*
 * Routes a click to one of two static d8_2 helpers, passing the captured target and the clicked
 * view: throws_ for kind 0 and default_ for any other kind.
 */
package app.tasks2;

import android.view.View;

import com.my.target.d8_2;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final d8_2 target;

    public ViewClickListener(d8_2 d8_2Var, int i) {
        this.kind = i;
        this.target = d8_2Var;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                d8_2.throws_(this.target, view);
                return;
            default:
                d8_2.default_(this.target, view);
                return;
        }
    }
}
