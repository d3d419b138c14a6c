package app.errors;

/** Why a click failed, as the click handler reports it to the ad's listener. */
public enum ClickErrorCode {
    URI_INVALID,
    URI_UNRECOGNIZED,
    INTERNAL
}
