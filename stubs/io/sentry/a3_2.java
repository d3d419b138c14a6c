/* Stand-in for a bundled Sentry internal (machine-made name: its propagation context); called members only. */
package io.sentry;

/** The trace (throws_) and span (default_) ids a scope hands on. */
public final class a3_2 {
    public final Object throws_;
    public final Object default_;

    public a3_2(Object traceId, Object spanId) {
        this.throws_ = traceId;
        this.default_ = spanId;
    }
}
