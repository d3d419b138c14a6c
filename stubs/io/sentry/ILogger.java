/* Stand-in for the Sentry SDK's logger (the SDK is not in the app); called members only. */
package io.sentry;

/** Logs the SDK's own messages. */
public interface ILogger {
    void throws_(SentryLevel level, String message, Throwable error);

    default void log(SentryLevel level, String message, Throwable error) {
        throws_(level, message, error);
    }

    /** Logs the message formatted with args. */
    default void log(SentryLevel level, String format, Object... args) {
        throws_(level, args.length == 0 ? format : String.format(format, args), null);
    }

    /** Logs the message with no error. */
    default void package__2(SentryLevel level, String message) {
        throws_(level, message, null);
    }
}
