/*
 * A ValueHolder built from an int that also carries a mutable long timestamp, which stays 0 until
 * it is set.
 */
package app.model2;

import app.common.ValueHolder;

public final class StampedValue extends ValueHolder {
    public long timestamp;

    public StampedValue(int value) {
        super(value);
    }
}
