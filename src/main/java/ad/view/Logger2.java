package ad.view;

import app.banner.LogLevel;
import app.banner.TagLogger;

/**
 * The MRAID logger of the ad views: debug messages of the interstitial's view listener and the
 * errors of the native-feature URL parser, through one TagLogger.
 */
public final class Logger2 {
    public static final TagLogger logger = new TagLogger("MraidLog");

    private Logger2() {
    }

    public static void log(String tag, String message, Object... args) {
        logger.log(LogLevel.debug, tag, message, args);
    }

    /** Only throwable.toString() is logged. */
    public static void error(String tag, Throwable throwable) {
        logger.log(LogLevel.error, tag, throwable.toString());
    }
}
