/*
 * Runnable that calls one of ri2's three static methods on the captured target. Kind 0 runs c, 1
 * runs a, and any other kind runs b.
 */
package app.callbacks2;

import yads.ri2;

public final class TargetRunnable implements Runnable {
    public final int kind;
    public final ri2 target;

    public TargetRunnable(ri2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ri2.c(this.target);
                return;
            case 1:
                ri2.a(this.target);
                return;
            default:
                ri2.b(this.target);
                return;
        }
    }
}
