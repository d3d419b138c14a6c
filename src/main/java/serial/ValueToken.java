/*
 * Holds two shared h0_2-based constants, LITERAL and NUMBER. Both use argument 19, so only
 * reference identity separates them.
 */
package serial;

import io.bidmachine.h0_2;

public final class ValueToken extends h0_2 {
    public static final ValueToken LITERAL = new ValueToken(19);
    public static final ValueToken NUMBER = new ValueToken(19);

    public ValueToken(int i) {
        super(i);
    }
}
