/* Stand-in for a bundled image loader's utility class (renamed); called members only. */
package util;

/** Shared tables of the image loader's helpers. */
public final class AdResponse2 {
    private AdResponse2() {
    }

    /** The lower-case hex digits, in order. */
    public static final char[] CHARS = "0123456789abcdef".toCharArray();
}
