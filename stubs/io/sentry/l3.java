/* Stand-in for a bundled Sentry internal (machine-made name); called members only. */
package io.sentry;

/** Is handed a scope to read or change. */
public interface l3 {
    void throw_(h0_2 scope);
}
