package j$.util;

/**
 * Stand-in for the desugar runtime's Objects: the platform's java.util.Objects does the work.
 */
public final class Objects {
    private Objects() {
    }

    public static boolean equals(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    public static int hash(Object... values) {
        return java.util.Objects.hash(values);
    }

    public static <T> T requireNonNull(T value) {
        return java.util.Objects.requireNonNull(value);
    }

    public static String toString(Object value) {
        return java.util.Objects.toString(value);
    }
}
