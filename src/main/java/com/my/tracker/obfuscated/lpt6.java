/*
 * Defers one of three static e0_2 calls with the stored owner, timestamp and factor: kind 0
 * selects static_, kind 1 selects finally_, and any other kind selects super_.
 */
package com.my.tracker.obfuscated;

public final class lpt6 implements Runnable {
    public final float factor;
    public final int kind;
    public final e0_2 owner;
    public final long timestamp;

    /**
     * Kind is taken last; a value outside 0 and 1, such as 2 or -1, falls through to the default
     * branch.
     */
    public lpt6(e0_2 owner, long timestamp, float factor, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.timestamp = timestamp;
        this.factor = factor;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                e0_2.static_(this.owner, this.timestamp, this.factor);
                return;
            case 1:
                e0_2.finally_(this.owner, this.timestamp, this.factor);
                return;
            default:
                e0_2.super_(this.owner, this.timestamp, this.factor);
                return;
        }
    }
}
