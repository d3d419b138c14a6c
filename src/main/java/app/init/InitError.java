package app.init;

import app.ads.requests.RequestType;

/** A failed start of the ad SDK: its code and the error behind it, handed to the start callbacks. */
public final class InitError extends RequestType {

    public final InitErrorCode code;

    public InitError(InitErrorCode code, Exception exception) {
        super(exception);
        this.code = code;
    }
}
