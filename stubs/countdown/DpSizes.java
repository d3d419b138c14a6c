/* Stand-in for a bundled Compose UI unit internal (named so in the tree); called members only. */
package countdown;

public final class DpSizes {
    private DpSizes() {
    }

    /** The width of a packed size (high 32 bits). */
    public static float width(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }
}
