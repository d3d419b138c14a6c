/*
 * Fills an ordinal-indexed table of case numbers when the class loads. Levels left out read 0, and
 * each caught NoSuchFieldError lets loading finish if that constant is absent at run time.
 */
package app.spinner;

/**
 * Maps {@link LogLevel} ordinals to switch case numbers.
 */
public abstract class LogLevelSwitchMap {

	public static final int[] $SwitchMap$app$spinner$LogLevel = new int[LogLevel.values().length];

	static {
		try {
			$SwitchMap$app$spinner$LogLevel[LogLevel.debug.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$app$spinner$LogLevel[LogLevel.error.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$app$spinner$LogLevel[LogLevel.warning.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
	}
}
