package app.banner;

/**
 * Level of a TagLogger message; a message is printed when its priority is at least TagLogger.minLevel's.
 */
public enum LogLevel {
    debug(0),
    warning(1),
    error(2);

    private final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }
}
