/* Stand-in for Okio's minified hex digit helpers: the lower-case digit table, and the value of one hex character, any other character refused. */
package okio.internal;

public final class com2_2 {
    public static final char[] throws_ = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private com2_2() {
    }

    public static int throws_(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }
}
