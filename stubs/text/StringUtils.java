/* Stand-in for the minified Kotlin string functions startsWith/endsWith/contains (with their ignoreCase flag) that the helpers call under this name. */
package text;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean startsWith(String str, String prefix, boolean ignoreCase) {
        return str.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static boolean endsWith(String str, String suffix, boolean ignoreCase) {
        return str.regionMatches(ignoreCase, str.length() - suffix.length(), suffix, 0, suffix.length());
    }

    public static boolean contains(CharSequence str, CharSequence other, boolean ignoreCase) {
        String s = str.toString();
        String o = other.toString();
        if (!ignoreCase) {
            return s.contains(o);
        }
        for (int i = 0; i + o.length() <= s.length(); i++) {
            if (s.regionMatches(true, i, o, 0, o.length())) {
                return true;
            }
        }
        return false;
    }

    /** The string as a whole decimal Long, or null when it is not one. */
    public static Long toLongOrNull(String str) {
        return kotlin.text.StringsKt.toLongOrNull(str);
    }
}
