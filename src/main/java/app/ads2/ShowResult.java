package app.ads2;

/** Outcome of a show request. */
public enum ShowResult {
    FAILURE,
    READY_TO_SHOW,
    SUCCESS
}
