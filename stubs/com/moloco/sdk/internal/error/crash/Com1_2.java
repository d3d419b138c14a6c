/* Stand-in for a bundled Moloco SDK internal (machine-made name); called members only. */
package com.moloco.sdk.internal.error.crash;

/** The crash handler installed over the previous one: it hands every crash on to that one. */
public final class Com1_2 implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previous;
    public final int kind;

    public Com1_2(Thread.UncaughtExceptionHandler previous, int kind) {
        this.previous = previous;
        this.kind = kind;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        if (previous != null) previous.uncaughtException(thread, error);
    }
}
