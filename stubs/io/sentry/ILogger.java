/* Stand-in for the Sentry SDK's logger (the SDK is not in the app); called members only. */
package io.sentry;

/** Logs the SDK's own messages. */
public interface ILogger {
    void throws_(SentryLevel level, String message, Throwable error);
}
