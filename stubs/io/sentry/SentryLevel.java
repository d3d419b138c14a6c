/* Stand-in for the Sentry SDK's event level (the SDK is not in the app). */
package io.sentry;

/** How serious a logged event is. */
public enum SentryLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    FATAL
}
