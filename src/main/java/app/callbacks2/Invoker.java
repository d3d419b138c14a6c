/*
 * Runnable that calls one of two no-argument methods on the captured kn2: a for kind 0, and b for
 * any other kind.
 */
package app.callbacks2;

import yads.kn2;

public final class Invoker implements Runnable {
    public final int kind;
    public final kn2 target;

    public Invoker(kn2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.a();
                return;
            default:
                this.target.b();
                return;
        }
    }
}
