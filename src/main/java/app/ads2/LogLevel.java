package app.ads2;

/**
 * Represents the severity level of a log message.
 */
public enum LogLevel {

    /**
     * Declaration order fixes each ordinal, so INFO is 0.
     */
    INFO,

    CRITICAL,

    ERROR

}
