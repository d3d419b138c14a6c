package app.errors;

/** Why an ad failed to load, as the loader reports it to the ad's listener. */
public enum ErrorCode {
    INTERNET_UNAVAILABLE,
    NETWORK_FAILURE,
    NO_AD_FOUND,
    SESSION_NOT_STARTED,
    SERVER_ERROR,
    ASSET_DOWNLOAD_FAILURE,
    INTERNAL
}
