/*
 * ImageResult carrying a decoded in-memory Bitmap, which RemoteImageLoader wraps in a
 * BitmapDrawable.
 */
package com.appodeal.ads.nativead.downloader;

import android.graphics.Bitmap;

public final class BitmapResult implements ImageResult {

    public final Bitmap bitmap;

    public BitmapResult(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
