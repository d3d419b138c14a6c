package AudioPlayerHost;

/**
 * toString helpers of the data classes: appends a long field with the text around it.
 */
public final class StringBuilderUtils {

    private StringBuilderUtils() {
    }

    /** Appends prefix, value and suffix to builder, in that order. */
    public static void appendLong(StringBuilder builder, String prefix, long value, String suffix) {
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
    }
}
