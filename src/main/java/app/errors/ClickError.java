package app.errors;

/** A click failure handed to the ad's listener: its code and the exception that tells of it. */
public final class ClickError {

    public final ClickErrorCode code;
    public final Exception exception;

    public ClickError(ClickErrorCode code, Exception exception) {
        this.code = code;
        this.exception = exception;
    }
}
