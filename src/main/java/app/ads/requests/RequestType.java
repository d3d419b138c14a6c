package app.ads.requests;

/** The outcome a public callback of the ad SDK receives when a request fails: the error behind it. */
public abstract class RequestType {

    public final Exception exception;

    protected RequestType(Exception exception) {
        this.exception = exception;
    }
}
