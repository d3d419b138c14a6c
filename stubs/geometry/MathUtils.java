/* Stand-in for a bundled Compose geometry internal (the helpers of a packed size, named so in the tree): a size packs
   its width in the high 32 bits and its height in the low 32 bits, each a float's bits; called members only. */
package geometry;

public final class MathUtils {
    private MathUtils() {
    }

    public static boolean sizesEqual(long size, long other) {
        return size == other;
    }

    public static String sizeToString(long size) {
        return "Size(" + Float.intBitsToFloat((int) (size >>> 32)) + ", " + Float.intBitsToFloat((int) size) + ")";
    }
}
