package com.moloco.sdk.internal.services.init;

/**
 * Holds the HTTP status code returned by a request.
 */
public final class HttpStatusState extends InitState {
    public final int statusCode;

    /**
     * The status code is stored as given, with no range check.
     */
    public HttpStatusState(int statusCode) {
        this.statusCode = statusCode;
    }
}
