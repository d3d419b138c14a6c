/*
 * Maps a click onto one of five r7 methods by kind, each receiving the clicked view: 0 calls e, 1
 * calls b, 2 calls c, 3 calls a, and any other value calls d.
 */
package app.tasks2;

import android.view.View;

import com.my.target.r7;

public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final r7 target;

    public MenuClickListener(r7 r7Var, int i) {
        this.kind = i;
        this.target = r7Var;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.target.e(view);
                return;
            case 1:
                this.target.b(view);
                return;
            case 2:
                this.target.c(view);
                return;
            case 3:
                this.target.a(view);
                return;
            default:
                this.target.d(view);
                return;
        }
    }
}
