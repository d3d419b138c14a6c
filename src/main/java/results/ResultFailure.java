package results;

/**
 * Builds the failed form of a kotlin.Result from Java, for Continuation.resumeWith.
 */
public final class ResultFailure {
    private ResultFailure() {
    }

    public static Object wrap(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }
}
