/*
 * Header callback that sets the decoder's allocator before any pixels are decoded. Mode 0 hands
 * the decoder to WatchFaceModel.setSoftwareAllocator, and any other mode hands it to
 * BitmapCache.useSoftwareAllocator; BitmapCache.create picks mode 1.
 */
package watchface;

import android.graphics.ImageDecoder;

import hu.selronia.tibowa.model.WatchFaceModel;

public final class BitmapHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int mode;

    public BitmapHeaderListener(int i) {
        this.mode = i;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        switch (mode) {
            case 0:
                WatchFaceModel.setSoftwareAllocator(imageDecoder);
                return;
            default:
                BitmapCache.useSoftwareAllocator(imageDecoder);
                return;
        }
    }
}
