/* Stand-in for a bundled Sentry internal (machine-made name); called members only. */
package io.sentry.android.core;

/** A profiler: closed (import_) once it may not run again. */
public class com8_2 {
    public volatile boolean closed;

    public void import_(boolean closed) {
        this.closed = closed;
    }
}
