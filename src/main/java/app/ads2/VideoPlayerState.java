/*
 * Four player states, each carrying a fixed integer code from 0 to 3.
 */
package app.ads2;

public enum VideoPlayerState {
    NONE(0),
    IDLE(1),
    PLAYING(2),
    PAUSED(3);

    public final int code;

    VideoPlayerState(int code) {
        this.code = code;
    }
}
