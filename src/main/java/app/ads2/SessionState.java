package app.ads2;

/** Why an ad session request could not go on; the callers hand one to a SessionErrorHandler. */
public enum SessionState {
    SESSION_NOT_STARTED,
    NO_CACHED_AD,
    BANNER_DISABLED
}
