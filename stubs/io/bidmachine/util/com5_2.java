/* Stand-in for a bundled BidMachine internal (machine-made name: its result callback with error and completion); called members only. */
package io.bidmachine.util;

/**
 * A result callback (execute) that also hears completion (super_, a Boolean or null) and errors; the tree's
 * implementers name the error callback finally_ or onError, so both are here, each doing nothing unless
 * overridden.
 */
public interface com5_2 extends com3_2 {
    void super_(Object value);

    default void finally_(Throwable error) {
    }

    default void onError(Throwable error) {
    }
}
