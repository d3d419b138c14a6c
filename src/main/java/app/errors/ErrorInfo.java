package app.errors;

/** A load failure handed to the ad's listener: its code. */
public final class ErrorInfo {

    public final ErrorCode code;

    public ErrorInfo(ErrorCode code) {
        this.code = code;
    }
}
