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
}
