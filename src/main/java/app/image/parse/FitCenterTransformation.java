/*
 * Glide bitmap transformation that scales an image to fit inside the requested size while keeping
 * its aspect ratio. Equality, hash code and disk-cache key are all fixed, so every instance counts
 * as the same transformation for caching.
 */
package app.image.parse;

import android.graphics.Bitmap;
import app.imageload.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public final class FitCenterTransformation extends BitmapTransformation {
    /**
     * Bytes fed into the disk cache key; encoding with Key.CHARSET keeps those bytes the same on
     * every run.
     */
    public static final byte[] ID = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(Key.CHARSET);

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof FitCenterTransformation;
    }

    @Override
    public final Bitmap transform(BitmapPool activityRecord, Bitmap bitmap, int outWidth, int outHeight) {
        return TransformationUtils.fitCenter(activityRecord, bitmap, outWidth, outHeight);
    }

    @Override
    public final int hashCode() {
        return 1572326941;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID);
    }
}
