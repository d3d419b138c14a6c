/*
 * Holds a single shared INTEGER instance built on h0_2 with argument 19.
 */
package serial;

import io.bidmachine.h0_2;

public final class NumberToken extends h0_2 {
    public static final NumberToken INTEGER = new NumberToken(19);

    public NumberToken(int i) {
        super(i);
    }
}
