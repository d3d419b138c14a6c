/* Stand-in for a bundled Sentry internal (machine-made name); called members only. */
package io.sentry;

/** The time (ms since the epoch) the SDK started: when this class was first used. */
public final class w3 {
    private w3() {
    }

    public static final long throw_ = System.currentTimeMillis();
}
