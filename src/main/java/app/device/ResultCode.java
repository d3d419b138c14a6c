package app.device;

/** Whether a reply or a file the watch is given is the expected one. */
public enum ResultCode {
    VALID,
    INVALID
}
