package text;

/**
 * Shared string-building helpers.
 */
public final class StringHelper {
    private StringHelper() {
    }

    /**
     * Appends the value in lower-case hexadecimal and returns the whole text.
     */
    public static String appendHex(int value, StringBuilder sb) {
        return sb.append(Integer.toHexString(value)).toString();
    }
}
