/* Stand-in for the ad SDK's copy of Media3's DRM session type: its error with the player error code. */
package io.bidmachine.media3.exoplayer.drm;

public final class DrmSession {
    private DrmSession() {
    }

    public static final class DrmSessionException extends java.io.IOException {
        public final int errorCode;

        public DrmSessionException(Throwable cause, int errorCode) {
            super(cause);
            this.errorCode = errorCode;
        }
    }
}
