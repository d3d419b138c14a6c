/*
 * Rejects partial images: returning false makes ImageDecoder abort and throw the DecodeException
 * instead of returning an incomplete image.
 */
package image.decode;

import android.graphics.ImageDecoder;

public final class NoPartialImageListener implements ImageDecoder.OnPartialImageListener {
    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException exception) {
        return false;
    }
}
