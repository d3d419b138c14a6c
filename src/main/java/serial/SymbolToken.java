/*
 * Fixed brace and bracket instances built on h0_2. Each is a shared constant.
 */
package serial;

import io.bidmachine.h0_2;

public final class SymbolToken extends h0_2 {
    /**
     * All four get argument 19, so compare them only by reference identity.
     */
    public static final SymbolToken OPEN_BRACE = new SymbolToken(19);
    public static final SymbolToken CLOSE_BRACE = new SymbolToken(19);
    public static final SymbolToken OPEN_BRACKET = new SymbolToken(19);
    public static final SymbolToken CLOSE_BRACKET = new SymbolToken(19);

    public SymbolToken(int i) {
        super(i);
    }
}
