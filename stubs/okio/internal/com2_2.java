/* Stand-in for Okio's minified hex digit decoder: the value of one hex character, any other character refused. */
package okio.internal;

public final class com2_2 {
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
