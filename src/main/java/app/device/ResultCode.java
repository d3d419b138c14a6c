package app.device;

/** Whether a reply or a file the watch is given is the expected one. */
public enum ResultCode {
    VALID,
    INVALID,
    /** The file's length is not one the watch takes. */
    INVALID_SIZE
}
