package androidx.compose.ui;

/**
 * Shared string-building helper: prefix, value and closing character joined.
 */
public final class lpt7_2 {
    private lpt7_2() {
    }

    public static String continue_(char end, String prefix, String value) {
        return prefix + value + end;
    }

    /** Appends the three texts to the builder and returns the whole text. */
    public static String catch_(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    /** A builder that starts with the text. */
    public static StringBuilder final_(String text) {
        return new StringBuilder(text);
    }

    /** The offset that centres a length scaled by the factor within the outer length: (outer - length * scale) / divisor. */
    public static float package__2(int length, float scale, int outer, float divisor) {
        return (outer - length * scale) / divisor;
    }

    /** The three texts joined in order. */
    public static String instanceof_(String a, String b, String c) {
        return a + b + c;
    }

    /** The prefix and the number, with the suffix after: (5, "size=", " offset=") gives "size=5 offset=". */
    public static StringBuilder const_(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** The builder's text, the first number, the middle text and the second number: (3, 5, " index requested: ", "available: ") gives "available: 3 index requested: 5". */
    public static String volatile_(int first, int second, String middle, StringBuilder sb) {
        sb.append(first);
        sb.append(middle);
        sb.append(second);
        return sb.toString();
    }

    /** The value's text ("null" for none). */
    public static String for_(Object value) {
        return String.valueOf(value);
    }
}
