/*
 * A Runnable holding two objects that, when run, calls one of two static methods with the source
 * first and the owner second: selector 0 picks one method and any other value picks the other. The
 * constructor also takes the source before the owner.
 */
package app.dispatch2;

import com.inmobi.media.gi_2;
import com.inmobi.media.l1_2;

public final class PairRunnable implements Runnable {
    public final int kind;

    public final gi_2 owner;

    public final l1_2 source;

    public PairRunnable(l1_2 source, gi_2 owner, int i) {
        this.kind = i;
        this.source = source;
        this.owner = owner;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                l1_2.b(this.source, this.owner);
                return;
            default:
                l1_2.a(this.source, this.owner);
                return;
        }
    }
}
