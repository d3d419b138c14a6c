/*
 * ImageDecoder calls this listener after reading an image header and before decoding pixels, so at
 * that point the target width and height fixed at construction are handed to
 * UiHelper.setDecodeSize together with the decoder and image info.
 */
package hu.selronia.tibowa.uimanager;

import android.graphics.ImageDecoder;

public final class HeaderDecodeListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int targetWidth;
    public final int targetHeight;

    public HeaderDecodeListener(int targetWidth, int targetHeight) {
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        UiHelper.setDecodeSize(this.targetWidth, this.targetHeight, imageDecoder, imageInfo);
    }
}
