/*
 * Runs one of three static na_2 methods on the stored target when posted: kind 0 calls a, kind 1
 * calls b and any other kind calls c.
 */
package app.dispatch2;

import com.inmobi.media.na_2;

public final class DispatchRunnable implements Runnable {
    public final na_2 target;
    public final int kind;

    public DispatchRunnable(na_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                na_2.a(this.target);
                return;
            case 1:
                na_2.b(this.target);
                return;
            default:
                na_2.c(this.target);
                return;
        }
    }
}
