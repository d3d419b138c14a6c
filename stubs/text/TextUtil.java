/* Stand-in for the minified Kotlin string functions contains (with ignoreCase) and trim that the helpers call under this name. */
package text;

public final class TextUtil {
    private TextUtil() {
    }

    public static boolean contains(CharSequence str, CharSequence other, boolean ignoreCase) {
        return StringUtils.contains(str, other, ignoreCase);
    }

    /** Trims chars that Kotlin counts as whitespace at both ends. */
    public static CharSequence trim(CharSequence str) {
        int start = 0;
        int end = str.length();
        while (start < end && isWhitespace(str.charAt(start))) {
            start++;
        }
        while (end > start && isWhitespace(str.charAt(end - 1))) {
            end--;
        }
        return str.subSequence(start, end);
    }

    private static boolean isWhitespace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
