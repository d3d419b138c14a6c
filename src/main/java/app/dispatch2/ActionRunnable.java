/*
 * Runnable that keeps an la target and an action code and, when run, passes the target to one of
 * four static la methods picked by that code.
 */
package app.dispatch2;

import com.inmobi.media.la;

public final class ActionRunnable implements Runnable {
    public final int action;
    public final la target;

    public ActionRunnable(la target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Codes 0, 1 and 2 call c, b and a; any other value falls to e.
        switch (this.action) {
            case 0:
                la.c(this.target);
                return;
            case 1:
                la.b(this.target);
                return;
            case 2:
                la.a(this.target);
                return;
            default:
                la.e(this.target);
                return;
        }
    }
}
