/*
 * Defers one of three static xa_2 calls that take only the held target, wrapped as a Runnable.
 */
package app.dispatch2;

import com.inmobi.media.xa_2;

public final class XaTaskRunnable implements Runnable {
    public final int kind;
    public final xa_2 target;

    public XaTaskRunnable(xa_2 source, int i) {
        this.kind = i;
        this.target = source;
    }

    @Override
    public final void run() {
        // Kind 0 runs b, kind 1 runs a and any other value runs c.
        switch (this.kind) {
            case 0:
                xa_2.b(this.target);
                return;
            case 1:
                xa_2.a(this.target);
                return;
            default:
                xa_2.c(this.target);
                return;
        }
    }
}
