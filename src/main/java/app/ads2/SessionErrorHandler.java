package app.ads2;

/** The error a session request ended with: its state and the detail (null when none). */
public final class SessionErrorHandler {

    public final SessionState state;
    public final Object detail;

    public SessionErrorHandler(SessionState state, Object detail) {
        this.state = state;
        this.detail = detail;
    }
}
