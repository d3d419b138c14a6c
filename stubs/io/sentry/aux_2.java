/* Stand-in for a bundled Sentry internal (machine-made name: a held lock's token); called members only. */
package io.sentry;

/** Held until closed; closing lets the lock go. */
public interface aux_2 extends AutoCloseable {
    @Override
    void close();
}
