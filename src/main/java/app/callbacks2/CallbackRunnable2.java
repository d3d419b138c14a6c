/*
 * Runnable that defers one exception report to kg3: kind 0 calls d with the captured exception,
 * and any other kind calls c. The owner and exception are fixed at construction.
 */
package app.callbacks2;

import yads.ca0;
import yads.kg3;

public final class CallbackRunnable2 implements Runnable {
    public final ca0 exception;
    public final int kind;
    public final kg3 owner;

    public CallbackRunnable2(kg3 owner, ca0 exception, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.exception = exception;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.d(this.exception);
                return;
            default:
                this.owner.c(this.exception);
                return;
        }
    }
}
