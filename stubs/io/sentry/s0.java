/* Stand-in for a bundled Sentry internal (machine-made name); called members only. */
package io.sentry;

/** A running transaction. */
public interface s0 {
}
