package app.spinner;

public abstract class LogUtil {

	public static final Logger2 logger = new Logger2("CommonLog");

	public static void log(String message, Object... args) {
		// Always logs at debug level, so nothing reaches the Android log.
		logger.log(LogLevel.debug, "Utils", message, args);
	}
}
