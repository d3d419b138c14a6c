/*
 * Carries a priority, byte payload, two flags, a delay and a callback, so that e0_2.new_ can be
 * called with them later on whatever thread runs this.
 */
package com.my.tracker.obfuscated;

public final class lpt8_2 implements Runnable {
    public final Runnable callback;
    public final long delay;
    public final e0_2 owner;
    public final int priority;
    public final byte[] payload;
    public final boolean reuse;
    public final boolean urgent;

    public lpt8_2(e0_2 owner, int priority, byte[] payload, boolean reuse, boolean urgent, long delay, Runnable callback) {
        this.owner = owner;
        this.priority = priority;
        this.payload = payload;
        this.reuse = reuse;
        this.urgent = urgent;
        this.delay = delay;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The payload array is stored by reference, so changes made to it before run are seen by
        // new_; delay and callback pass through unchanged.
        long delay = this.delay;
        Runnable callback = this.callback;
        e0_2.new_(this.owner, this.priority, this.payload, this.reuse, this.urgent, delay, callback);
    }
}
