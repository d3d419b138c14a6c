/* Stand-in for a minified Kotlin message helper that the writer calls under this name; called members only. */
package strings;

public final class MessageBuilders {
    private MessageBuilders() {
    }

    /** Starts a failure message: prefix, the value, then the separator before the value it is compared with. */
    public static StringBuilder create(int value, String prefix, String separator) {
        return new StringBuilder(prefix).append(value).append(separator);
    }
}
