/* Stand-in for the ad SDK's bundled copy of Media3's player error (ExoPlaybackException); called members only. */
package io.bidmachine.media3.exoplayer;

import io.bidmachine.media3.common.PlaybackException;

public class ExoPlaybackException extends PlaybackException {
    public final int errorCode;

    private ExoPlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    /** An error the player did not expect (a runtime exception), with its error code. */
    public static ExoPlaybackException createForUnexpected(RuntimeException cause, int errorCode) {
        return new ExoPlaybackException("Unexpected runtime error", cause, errorCode);
    }

    public static ExoPlaybackException finally_(RuntimeException cause, int errorCode) {
        return createForUnexpected(cause, errorCode);
    }
}
