/*
 * Sends debug messages under the module "Utils" to one shared "CommonLog" logger.
 */
package app.spinner;

public abstract class LogUtil {

	public static final TagLogger logger = new TagLogger("CommonLog");

	public static void log(String message, Object... args) {
		logger.log(LogLevel.debug, "Utils", message, args);
	}
}
