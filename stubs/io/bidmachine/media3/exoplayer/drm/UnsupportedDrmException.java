/* Stand-in for the ad SDK's copy of Media3's "DRM scheme not supported" error (UnsupportedDrmException) with its reason. */
package io.bidmachine.media3.exoplayer.drm;

public final class UnsupportedDrmException extends Exception {
    public final int reason;

    public UnsupportedDrmException(int reason) {
        this.reason = reason;
    }
}
