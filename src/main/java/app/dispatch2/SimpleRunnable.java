/*
 * A Runnable that calls one of two static methods on the stored owner: selector 0 chooses the
 * first, every other value chooses the second, and nothing else is done.
 */
package app.dispatch2;

import com.inmobi.media.l1_2;

public final class SimpleRunnable implements Runnable {
    public final int kind;

    public final l1_2 owner;

    public SimpleRunnable(l1_2 owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                l1_2.c(this.owner);
                return;
            default:
                l1_2.b(this.owner);
                return;
        }
    }
}
