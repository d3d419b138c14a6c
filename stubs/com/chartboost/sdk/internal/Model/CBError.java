package com.chartboost.sdk.internal.Model;

/**
 * Stand-in for the Chartboost SDK's internal error: a request-level kind (com3_2) with its
 * message, plus the impression (com2_2) and click (Com1_2) error kinds the framework reports.
 */
public final class CBError {
    /** Request-level kinds, as the framework's network code raises them. */
    public enum com3_2 {
        MISCELLANEOUS, INTERNET_UNAVAILABLE, NETWORK_FAILURE, INVALID_RESPONSE, UNEXPECTED_RESPONSE,
        HTTP_NOT_FOUND, HTTP_NOT_OK, UNSUPPORTED_OS_VERSION
    }

    /** Impression-level kinds. */
    public enum com2_2 {
        INTERNAL, INTERNET_UNAVAILABLE, TOO_MANY_CONNECTIONS, NETWORK_FAILURE, NO_AD_FOUND,
        SESSION_NOT_STARTED, INVALID_RESPONSE, ASSETS_DOWNLOAD_FAILURE, ASSET_PREFETCH_IN_PROGRESS,
        ASSET_MISSING, INTERNET_UNAVAILABLE_AT_CACHE, WEB_VIEW_PAGE_LOAD_TIMEOUT,
        WEB_VIEW_CLIENT_RECEIVED_ERROR, ERROR_LOADING_WEB_VIEW, ERROR_DISPLAYING_VIEW,
        ERROR_CREATING_VIEW, PENDING_IMPRESSION_ERROR;

        public String getName() {
            return name();
        }
    }

    /** Click kinds. */
    public enum Com1_2 { URI_INVALID, URI_UNRECOGNIZED, LOAD_NOT_FINISHED }

    public final com3_2 b;
    /** The message (the framework reads it as c). */
    public final String c;

    public CBError(com3_2 type, String message) {
        this.b = type;
        this.c = message;
    }

    /** The impression kind that a request kind stands for; INTERNAL for those with no match. */
    public com2_2 throws_() {
        switch (b) {
            case INTERNET_UNAVAILABLE: return com2_2.INTERNET_UNAVAILABLE;
            case NETWORK_FAILURE: return com2_2.NETWORK_FAILURE;
            case INVALID_RESPONSE:
            case UNEXPECTED_RESPONSE: return com2_2.INVALID_RESPONSE;
            case HTTP_NOT_FOUND: return com2_2.NO_AD_FOUND;
            default: return com2_2.INTERNAL;
        }
    }

    public String getMessage() {
        return c;
    }

    @Override
    public String toString() {
        return b + ": " + c;
    }
}
