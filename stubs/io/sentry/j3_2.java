/* Stand-in for a bundled Sentry internal (machine-made name: its scope); called members only. */
package io.sentry;

/** A scope: its propagation context (implements_). */
public final class j3_2 {
    public a3_2 implements_;

    public j3_2(a3_2 propagation) {
        this.implements_ = propagation;
    }
}
