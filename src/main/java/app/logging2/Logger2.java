/*
 * Static warn and debug forward format and arguments to the logger of the single shared instance,
 * read on each call; while that field is null, messages are silently dropped.
 */
package app.logging2;

import com.fyber.inneractive.sdk.ignite.k_2;

/**
 * Logging utility class that forwards to an optional delegate.
 *
 */
public final class Logger2 {

    public static final Logger2 instance =
            new Logger2();
    public k_2 logger;

    public static void warn(String format, Object... args) {
        k_2 delegate = instance.logger;
        if (delegate != null)
            delegate.w(format, args);
    }
    public static void debug(String format, Object... args) {
        k_2 delegate = instance.logger;
        if (delegate != null)
            delegate.d(format, args);
    }
}
