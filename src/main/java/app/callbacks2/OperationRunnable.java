/*
 * Runnable that hands a captured kj0 to one of four methods on its jj0 owner. Kind 0 calls d, 1
 * calls c, 2 calls a, and any other kind calls b. Nothing here catches exceptions, so a failure in
 * the owner propagates to whatever runs this.
 */
package app.callbacks2;

import yads.jj0;
import yads.kj0;

public final class OperationRunnable implements Runnable {
    public final int kind;
    public final kj0 operation;
    public final jj0 owner;

    public OperationRunnable(jj0 owner, kj0 operation, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.operation = operation;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.d(this.operation);
                return;
            case 1:
                this.owner.c(this.operation);
                return;
            case 2:
                this.owner.a(this.operation);
                return;
            default:
                this.owner.b(this.operation);
                return;
        }
    }
}
