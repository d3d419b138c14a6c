/* Stand-in for the Sentry SDK's session replay controller (the SDK is not in the app); called members only. */
package io.sentry;

/** Records the session replay; with replay off (as here) there is nothing to stop. */
public interface ReplayController {
    void stop();
}
