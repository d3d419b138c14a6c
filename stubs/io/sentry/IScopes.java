/* Stand-in for the Sentry SDK's scopes (the SDK is not in the app); called members only. */
package io.sentry;

/** Where captured events go. */
public interface IScopes {
    /** Captures a session replay event with its hint. */
    void continue_(Object replayEvent, r_2 hint);
}
