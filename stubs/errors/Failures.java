/* Stand-in for a minified Kotlin precondition helper that the writer calls under this name; called members only. */
package errors;

public final class Failures {
    private Failures() {
    }

    /** Fails the argument check with the caller's message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
