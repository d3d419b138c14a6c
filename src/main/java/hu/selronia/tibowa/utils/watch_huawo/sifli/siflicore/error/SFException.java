package hu.selronia.tibowa.utils.watch_huawo.sifli.siflicore.error;

/** A failed step of a file transfer to the watch, with its error code (reported on as an SfError). */
public class SFException extends Exception {
    private final int errorCode;

    public SFException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public final int getErrorCode() {
        return errorCode;
    }
}
