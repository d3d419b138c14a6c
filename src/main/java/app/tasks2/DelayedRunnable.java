/*
 * When run, calls one of two no-argument methods on the captured s9 target: kind 0 calls b, and
 * every other kind calls a.
 */
package app.tasks2;

import com.my.target.s9;

public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final s9 target;

    public DelayedRunnable(s9 s9Var, int i) {
        this.kind = i;
        this.target = s9Var;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.b();
                return;
            default:
                this.target.a();
                return;
        }
    }
}
