/* Stand-in for a bundled Kotlin stdlib internal (machine-made name); called members only. */
package internalutil;

/** Throws for an object that can't be closed. */
public final class ThrowHelper {
    private ThrowHelper() {
    }

    public static void unsupportedCloseable() {
        throw new IllegalArgumentException("object is not closeable");
    }
}
