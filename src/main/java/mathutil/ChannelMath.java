package mathutil;

/** Integer channel arithmetic for packed pixel formats (e.g. RGB565). */
public final class ChannelMath {
    private ChannelMath() {
    }

    /** (value * factor + rounding) / divisor, e.g. a 5-bit channel to 8 bits: scale(v, 255, 15, 31). */
    public static int scale(int value, int factor, int rounding, int divisor) {
        return (value * factor + rounding) / divisor;
    }
}
