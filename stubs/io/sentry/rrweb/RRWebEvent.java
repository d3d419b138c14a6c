/* Stand-in for the Sentry SDK's replay event (the SDK is not in the app); called members only. */
package io.sentry.rrweb;

/** An event of a replay recording, at its time (ms since the epoch). */
public class RRWebEvent {
    public long timestamp;
}
