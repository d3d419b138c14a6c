/*
 * Sends VAST log lines through one shared TagLogger tagged VastLog, at either error or debug
 * level.
 */
package app.vast;

import app.spinner.LogLevel;
import app.spinner.TagLogger;

public abstract class VastLogger {
    public static final TagLogger logger = new TagLogger("VastLog");

    /**
     * Passes only the throwable's toString text on to the logger, not the throwable itself.
     */
    public static void logException(String tag, Throwable throwable) {
        logger.log(LogLevel.error, tag, throwable.toString());
    }

    public static void logError(String tag, String message, Object... args) {
        logger.log(LogLevel.error, tag, message, args);
    }

    public static void logDebug(String tag, String message, Object... args) {
        logger.log(LogLevel.debug, tag, message, args);
    }
}
