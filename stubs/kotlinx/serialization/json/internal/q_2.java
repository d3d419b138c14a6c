/* Stand-in for a bundled kotlinx-serialization internal (machine-made name): the JSON string escape tables; called members only. */
package kotlinx.serialization.json.internal;

/**
 * For each character below 128: default_ holds 0 when it is written as is, 1 when it is written as
 * its string in throws_, or the character that follows a backslash ("\n" is '\\' 'n').
 */
public final class q_2 {
    public static final String[] throws_ = new String[93];
    public static final byte[] default_ = new byte[93];

    static {
        for (int c = 0; c < 0x20; c++) {
            throws_[c] = String.format("\\u%04x", c);
            default_[c] = 1;
        }
        escape('"', '"');
        escape('\\', '\\');
        escape('\t', 't');
        escape('\b', 'b');
        escape('\n', 'n');
        escape('\r', 'r');
        escape('\f', 'f');
    }

    private q_2() {
    }

    private static void escape(char c, char after) {
        throws_[c] = "\\" + after;
        default_[c] = (byte) after;
    }
}
