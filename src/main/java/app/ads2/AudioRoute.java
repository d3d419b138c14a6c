/*
 * Audio output routes, each with a fixed integer code from 0 to 3.
 */
package app.ads2;

public enum AudioRoute {
    BUILTIN_SPEAKER(0),
    WIRED_HEADPHONES(1),
    BLUETOOTH_A2DP(2),
    OTHER(3);

    public final int code;

    AudioRoute(int code) {
        this.code = code;
    }
}
