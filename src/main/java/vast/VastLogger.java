/*
 * Sends debug and error messages to a single TagLogger tagged "VastLog", passing a marker, a
 * message and format arguments.
 */
package vast;

import app.banner.LogLevel;
import app.banner.TagLogger;

public abstract class VastLogger
{
    public static final TagLogger logger = new TagLogger("VastLog");
    
    public static void debug(final String marker, final String message, final Object... args) {
        VastLogger.logger.log(LogLevel.debug, marker, message, args);
    }
    
    public static void error(final String marker, final String message, final Object... args) {
        VastLogger.logger.log(LogLevel.error, marker, message, args);
    }
    
    /**
     * Only t.toString() is logged, so no stack trace is written, and a null t throws.
     */
    public static void errorWithException(final String marker, final Throwable t) {
        VastLogger.logger.log(LogLevel.error, marker, t.toString());
    }
}
