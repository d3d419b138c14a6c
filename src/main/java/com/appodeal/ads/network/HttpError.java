package com.appodeal.ads.network;

/**
 * Why an HTTP request of the SDK failed.
 */
public abstract class HttpError extends Exception {

    protected HttpError(String message) {
        super(message);
    }

    /** The response's signature did not match its body. */
    public static final class RequestVerificationFailed extends HttpError {
        public RequestVerificationFailed() {
            super("Request verification failed");
        }
    }
}
