/*
 * Holds a single shared STRING_VALUE instance built on h0_2 with argument 19.
 */
package serial;

import io.bidmachine.h0_2;

public final class StringToken extends h0_2 {
    public static final StringToken STRING_VALUE = new StringToken(19);

    public StringToken(int i) {
        super(i);
    }
}
