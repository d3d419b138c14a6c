/* Stand-in for a bundled ad SDK's error helper (named so in the tree); called members only. */
package errors;

public final class ErrorHelper {
    private ErrorHelper() {
    }

    /** Throws error on as it is, checked or not. */
    public static void rethrow(Throwable error) {
        ErrorHelper.<RuntimeException>sneakyThrow(error);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable error) throws T {
        throw (T) error;
    }
}
