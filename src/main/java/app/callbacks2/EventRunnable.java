/*
 * Runnable that passes the captured owner and e9_2 event to one of ks's two static handlers. Kind
 * 0 uses a, and any other kind uses b.
 */
package app.callbacks2;

import yads.e9_2;
import yads.ks;

public final class EventRunnable implements Runnable {
    public final e9_2 event;
    public final int kind;
    public final ks owner;

    public EventRunnable(ks owner, e9_2 event, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ks.a(this.owner, this.event);
                return;
            default:
                ks.b(this.owner, this.event);
                return;
        }
    }
}
