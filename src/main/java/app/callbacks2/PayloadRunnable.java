/*
 * Runnable that delivers a captured ca0 exception to uk. Kind 0 calls d and any other kind calls
 * c, which is the reverse of ErrorNotifier's mapping for plain exceptions.
 */
package app.callbacks2;

import yads.ca0;
import yads.uk;

public final class PayloadRunnable implements Runnable {
    public final ca0 exception;
    public final int kind;
    public final uk owner;

    public PayloadRunnable(uk owner, ca0 exception, int kind) {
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
