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

    /** Index of the first of chars at or after startIndex, or -1. */
    public static int findAnyOf(CharSequence str, char[] chars, int startIndex, boolean ignoreCase) {
        return kotlin.text.StringsKt.indexOfAny(str, chars, startIndex, ignoreCase);
    }

    /** Index of other at or after startIndex, or -1 (the last argument is the minified default mask). */
    public static int findString(CharSequence str, String other, int startIndex, boolean ignoreCase, int unusedMask) {
        return kotlin.text.StringsKt.indexOf(str, other, startIndex, ignoreCase);
    }

    /** Whether length chars of str from offset equal those of other from otherOffset. */
    public static boolean regionMatchesAt(CharSequence str, int offset, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
        return kotlin.text.StringsKt.regionMatches(str, offset, other, otherOffset, length, ignoreCase);
    }
}
