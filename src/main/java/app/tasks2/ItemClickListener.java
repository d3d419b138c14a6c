/*
 * Forwards a click to the captured w4 manager together with the l4 banner bound at construction,
 * calling a(banner, view) for kind 0 and b(banner, view) for any other kind.
 */
package app.tasks2;

import android.view.View;

import com.my.target.l4;
import com.my.target.w4;

public final class ItemClickListener implements View.OnClickListener {
    public final l4 banner;
    public final int kind;
    public final w4 manager;

    public ItemClickListener(w4 w4Var, l4 l4Var, int i) {
        this.kind = i;
        this.manager = w4Var;
        this.banner = l4Var;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.manager.a(this.banner, view);
                return;
            default:
                this.manager.b(this.banner, view);
                return;
        }
    }
}
