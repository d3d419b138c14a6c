/* Stand-in for a bundled Glide internal (machine-made name); called members only. */
package precond;

/** Argument checks. */
public final class Check {
    private Check() {
    }

    public static <T> T notNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
