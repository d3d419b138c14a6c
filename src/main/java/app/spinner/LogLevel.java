package app.spinner;

import android.util.Log;

/**
 * Severity of a TagLogger message; a message reaches the console when its priority is at least
 * the logger's minLevel (the platform's log priorities).
 */
public enum LogLevel {
	debug(Log.DEBUG),
	error(Log.ERROR),
	warning(Log.WARN);

	private final int priority;

	LogLevel(int priority) {
		this.priority = priority;
	}

	public int getPriority() {
		return priority;
	}
}
