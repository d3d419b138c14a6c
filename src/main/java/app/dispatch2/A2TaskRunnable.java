/*
 * Packs one of five static a2_2 operations on a held target into a Runnable so the call can be
 * queued and run later; the constructor fixes the target and a selector, and run picks the call
 * from that selector.
 */
package app.dispatch2;

import com.inmobi.media.a2_2;

public final class A2TaskRunnable implements Runnable {
    public final int kind;
    public final a2_2 target;

    public A2TaskRunnable(a2_2 source, int i) {
        this.kind = i;
        this.target = source;
    }

    @Override
    public final void run() {
        // Kinds 0 to 3 select b, f, a and c; any other value, negatives included, falls through to
        // d.
        switch (this.kind) {
            case 0:
                a2_2.b(this.target);
                return;
            case 1:
                a2_2.f(this.target);
                return;
            case 2:
                a2_2.a(this.target);
                return;
            case 3:
                a2_2.c(this.target);
                return;
            default:
                a2_2.d(this.target);
                return;
        }
    }
}
