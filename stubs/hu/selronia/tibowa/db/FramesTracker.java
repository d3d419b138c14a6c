/* Stand-in for a bundled Sentry internal filed under this name (the activity frames tracker); called members only. */
package hu.selronia.tibowa.db;

/** Tracks frame metrics: its aggregator, made on first use. */
public final class FramesTracker {
    public final io.sentry.util.com9_2 aggregator;

    public FramesTracker(io.sentry.util.com9_2 aggregator) {
        this.aggregator = aggregator;
    }
}
