/* Stand-in for the ad SDK's bundled copy of Media3's player error (PlaybackException). */
package io.bidmachine.media3.common;

public class PlaybackException extends Exception {
    public PlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
