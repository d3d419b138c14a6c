/*
 * Six log levels, whose declaration order fixes their ordinals.
 */
package app.ads2;

public enum LogLevel2 {
    DEBUG,
    ERROR,
    WARNING,
    INFO,
    VERBOSE,
    WTF,
}
