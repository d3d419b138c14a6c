/* Stand-in for a bundled Sentry internal (machine-made name); called members only. */
package io.sentry;

/** Is handed the scope's current transaction. */
public interface i3_2 {
    void extends_(s0 transaction);
}
