/* Stand-in for a bundled Sentry internal (machine-made name); called members only. */
package io.sentry;

/** A transaction a tracer runs. */
public class e6 implements s0 {
}
