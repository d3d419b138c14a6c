/*
 * One shared INSTANCE built at class load; ignore() has an empty body.
 */
package media.source;

public final class EmptyResult {
    public static final EmptyResult INSTANCE;

    static {
        INSTANCE = new EmptyResult();
    }

    public final void ignore() { }
}
