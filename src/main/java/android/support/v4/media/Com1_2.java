package android.support.v4.media;

/**
 * Shared string-building helpers.
 */
public final class Com1_2 {
    private Com1_2() {
    }

    /**
     * Appends the value and the suffix, and returns the whole text.
     */
    public static String continue_(long value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * One step of a hash chain: the float's bits added to the hash so far, times the multiplier.
     */
    public static int throws_(float value, int hash, int multiplier) {
        return (Float.floatToIntBits(value) + hash) * multiplier;
    }

    /**
     * Appends the value and the closing character, and returns the whole text.
     */
    public static String implements_(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
