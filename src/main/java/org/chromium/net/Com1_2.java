/*
 * Immutable pairing of an arbitrary value with an int, both set in the constructor.
 */
package org.chromium.net;

public final class Com1_2 {
    public final int throws_;
    public final Object default_;

    public Com1_2(Object value, int i) {
        this.throws_ = i;
        this.default_ = value;
    }
}
