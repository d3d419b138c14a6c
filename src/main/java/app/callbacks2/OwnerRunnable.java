/*
 * Runnable that calls one of iy1's three static methods on the captured owner. Kind 0 runs b, 1
 * runs c, and any other kind runs a.
 */
package app.callbacks2;

import yads.iy1;

public final class OwnerRunnable implements Runnable {
    public final int kind;
    public final iy1 owner;

    public OwnerRunnable(iy1 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                iy1.b(this.owner);
                return;
            case 1:
                iy1.c(this.owner);
                return;
            default:
                iy1.a(this.owner);
                return;
        }
    }
}
