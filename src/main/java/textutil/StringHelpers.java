package textutil;

/**
 * Small string helpers.
 */
public final class StringHelpers {
    private StringHelpers() {
    }

    /**
     * The text after the last delimiter, or missing when the text has none.
     */
    public static String afterLast(char delimiter, String text, String missing) {
        int index = text.lastIndexOf(delimiter);
        return index < 0 ? missing : text.substring(index + 1);
    }
}
