/*
 * Fixed keyword instances built on h0_2. Callers use the static constants rather than new
 * instances.
 */
package serial;

import io.bidmachine.h0_2;

public final class KeywordToken extends h0_2 {
    /**
     * Every constant is built with the same argument, 19, so that argument never tells them apart.
     * Compare them by reference instead, for example with == against EXTENDS_KEYWORD.
     */
    public static final KeywordToken EXTENDS_KEYWORD = new KeywordToken(19);
    public static final KeywordToken FINALLY_KEYWORD = new KeywordToken(19);
    public static final KeywordToken SUPER_KEYWORD = new KeywordToken(19);
    public static final KeywordToken THROW_KEYWORD = new KeywordToken(19);
    public static final KeywordToken WHILE_KEYWORD = new KeywordToken(19);
    public static final KeywordToken IMPORT_KEYWORD = new KeywordToken(19);
    public static final KeywordToken PACKAGE_KEYWORD = new KeywordToken(19);
    public static final KeywordToken PRIVATE_KEYWORD = new KeywordToken(19);
    public static final KeywordToken ABSTRACT_KEYWORD = new KeywordToken(19);

    public KeywordToken(int i) {
        super(i);
    }
}
