/*
 * Five playback states; PlaybackStateMap assigns case numbers to three of them.
 */
package app.ads2;

public enum PlaybackState2 {
    STARTED,
    PAUSED,
    STOPPED,
    COMPLETED,
    NOT_STARTED
}
