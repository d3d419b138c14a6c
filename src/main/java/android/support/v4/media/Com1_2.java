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

    /**
     * Appends the text and the suffix, and returns the whole text.
     */
    public static String break_(StringBuilder sb, String text, String suffix) {
        sb.append(text);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The difference of the first two values divided by the third, plus the fourth: (a - b) / d + e.
     */
    public static int default_(int a, int b, int divisor, int offset) {
        return (a - b) / divisor + offset;
    }

    /**
     * A builder that holds the first text followed by the second.
     */
    public static StringBuilder native__2(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * One step of a hash chain with a last term: (a + b) * multiplier + last.
     */
    public static int for_(int a, int b, int multiplier, int last) {
        return (a + b) * multiplier + last;
    }

    /**
     * Appends the flag and the closing character, and returns the whole text.
     */
    public static String class_(StringBuilder sb, boolean value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /**
     * Appends the float value and the closing character, and returns the whole text.
     */
    public static String protected_(StringBuilder sb, float value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** The three strings joined (Kotlin's string template of three parts). */
    public static String interface_(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * The first text, the value and the second text, joined.
     */
    public static String private__2(int value, String first, String second) {
        return first + value + second;
    }

    /**
     * One step of a hash chain: the text's hash added to the hash so far, times the multiplier.
     */
    public static int extends_(int hash, int multiplier, String text) {
        return (hash + text.hashCode()) * multiplier;
    }

    /**
     * Appends the text and the closing character, and returns the whole text.
     */
    public static String synchronized_(StringBuilder sb, String text, char end) {
        sb.append(text);
        sb.append(end);
        return sb.toString();
    }

    /**
     * A builder with the first text, the first value, the second text, the second value and the third text.
     */
    public static StringBuilder final_(int first, int second, String prefix, String separator, String suffix) {
        return new StringBuilder().append(prefix).append(first).append(separator).append(second).append(suffix);
    }

    /**
     * Appends the value's text and the closing character, and returns the whole text.

     * Appends the value and the closing character, and returns the whole text.
     */
    public static String instanceof_(StringBuilder sb, Object value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /**
     * The text followed by the value.
     */
    public static String package__2(int value, String text) {
        return text + value;
    }

    /**
     * The prefix, the first value, the separator, the second value and the suffix, joined.
     */
    public static String import_(int first, int second, String prefix, String separator, String suffix) {
        return prefix + first + separator + second + suffix;
    }

    /** Sets the view configuration on the node being composed; the updater handed on is the composer. */
    public static Object finally_(androidx.compose.runtime.lpt3 composer, Object viewConfiguration, kotlin.jvm.functions.Function2 setter, androidx.compose.runtime.lpt3 updater) {
        androidx.compose.runtime.lpt8_2 impl = (androidx.compose.runtime.lpt8_2) composer;
        setter.invoke(impl.node, viewConfiguration);
        return updater;
    }

    /** Closes a layout node: two groups, the node itself, then the group around it. */
    public static void public__2(androidx.compose.runtime.lpt3 composer, boolean first, boolean second, boolean node, boolean last) {
        androidx.compose.runtime.lpt8_2 impl = (androidx.compose.runtime.lpt8_2) composer;
        impl.implements_(first);
        impl.implements_(second);
        impl.node = null;
        impl.implements_(last);
    }

    /**
     * Appends the float value and the closing text, and returns the whole text.
     */
    public static String transient_(StringBuilder sb, float value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
