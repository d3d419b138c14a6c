package errors;

/**
 * Lets a caught Throwable be rethrown unchecked.
 */
public final class ErrorWrapper {
    private ErrorWrapper() {
    }

    /**
     * Errors are thrown as they are, RuntimeExceptions come back as they are, anything else comes
     * back wrapped in a RuntimeException.
     */
    public static RuntimeException wrap(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}
