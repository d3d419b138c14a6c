/* Stand-in for a bundled Sentry internal (machine-made name: its host name cache); called members only. */
package io.sentry;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The local host name (default_) and when it expires (extends_, ms since the epoch), kept for throws_ ms; finally_
 * is set while an update runs. super_ is the executor the update runs on.
 */
public final class t_2 {
    public final Object super_;
    public final long throws_;
    public volatile String default_;
    public volatile long extends_;
    public final AtomicBoolean finally_ = new AtomicBoolean();

    public t_2(Object executor, long cacheDurationMs) {
        this.super_ = executor;
        this.throws_ = cacheDurationMs;
    }
}
