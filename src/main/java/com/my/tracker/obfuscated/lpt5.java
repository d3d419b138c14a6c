/*
 * Runnable that passes its owner to e0_2.strictfp_ when kind is 0 and to e0_2.protected_ for any
 * other kind.
 */
package com.my.tracker.obfuscated;

public final class lpt5 implements Runnable {
    public final int kind;
    public final e0_2 owner;

    public lpt5(e0_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                e0_2.strictfp_(this.owner);
                return;
            default:
                e0_2.protected_(this.owner);
                return;
        }
    }
}
