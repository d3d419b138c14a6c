/* Stand-in for a bundled Compose UI unit internal (machine-made name); called members only. */
package units;

/** A text size packed in a long: its type in the high bits (0x1_0000_0000 sp, 0x2_0000_0000 em), its value's float bits low. */
public final class TextUnits {
    private TextUnits() {
    }

    public static long rawType(long packed) {
        return packed & 0xFF00000000L;
    }

    public static float value(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }

    /** The packed sp size of the value. */
    public static long sp(float value) {
        return 0x100000000L | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }
}
