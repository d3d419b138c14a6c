/*
 * Lists video playback events, from start through quartiles to completion.
 */
package app.ads2;

public enum VideoEvent {
    START,
    RESUME,
    PAUSE,
    BUFFER_START,
    BUFFER_END,
    QUARTILE1,
    MIDPOINT,
    QUARTILE3,
    COMPLETED,
    SKIP,
    VOLUME_CHANGE,
}
