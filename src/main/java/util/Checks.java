package util;

/**
 * Argument checks.
 */
public final class Checks {
    private Checks() {
    }

    /**
     * Throws NullPointerException with the message when the value is null; returns the value.
     */
    public static <T> T notNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
