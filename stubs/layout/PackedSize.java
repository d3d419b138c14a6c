/* Stand-in for a bundled Compose UI internal (an integer size packed in one long: width in the high 32 bits, height in the low 32); called members only. */
package layout;

public final class PackedSize {
    public final long packed;

    public PackedSize(long packed) {
        this.packed = packed;
    }

    public static int width(long packed) {
        return (int) (packed >> 32);
    }

    public static int height(long packed) {
        return (int) packed;
    }
}
