/*
 * Runnable that delivers a captured exception to uk on whatever thread runs it. Kind 0 calls c,
 * and any other kind calls d.
 */
package app.callbacks2;

import yads.uk;

public final class ErrorNotifier implements Runnable {
    public final Exception error;
    public final int kind;
    public final uk owner;

    public ErrorNotifier(uk owner, Exception error, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.c(this.error);
                return;
            default:
                this.owner.d(this.error);
                return;
        }
    }
}
