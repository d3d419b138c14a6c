package io.bidmachine.util;

/**
 * A minimal consumer interface for delivering results.
 */
public interface ResultCallback {
    /**
     * The value may be of any type; receivers cast it as needed.
     */
    void execute(Object value);
}
