/* Stand-in for a bundled Sentry internal (machine-made name); called members only. */
package io.sentry.android.core;

/** A performance collector: stopped with its last transaction (null when none). */
public class lpt9_2 {
    public volatile boolean stopped;
    public Object lastTransaction;

    public void throws_(Object transaction, boolean stop) {
        lastTransaction = transaction;
        stopped = stop;
    }
}
