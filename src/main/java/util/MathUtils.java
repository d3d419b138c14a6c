package util;

/**
 * Kotlin's number rounding as the code calls it.
 */
public final class MathUtils {

    private MathUtils() {
    }

    /** The nearest int, halves rounded up (Kotlin's roundToInt). */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
