/* Stand-in for Media3's player error (PlaybackException). */
package androidx.media3.common;

public class PlaybackException extends Exception {
    public PlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
