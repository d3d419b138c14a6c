package hu.selronia.tibowa.ui.watch_face;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.os.Build;

import app.device.AppContext;

import hu.selronia.tibowa.uimanager.HeaderDecodeListener;
import hu.selronia.tibowa.uimanager.UiHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Keeps watch face images as compressed WebP bytes instead of bitmaps, which saves memory at the
 * cost of a decode on every hit. Each hit returns a newly decoded Bitmap.
 */
public final class WatchFaceBitmapCache {
    public final Object lock = new Object();
    public final androidx.appcompat.widget.x1 cache;

    public WatchFaceBitmapCache() {
        // Cache of compressed bitmap bytes
        cache = new androidx.appcompat.widget.x1(5 * 1024 * 1024, 1);
    }

    /**
     * Lookup and decode both run under the lock, so concurrent calls are serialised. Returns null
     * if the file is missing or cannot be decoded.
     */
    public final Bitmap getBitmap(WatchFaceCustomItem watchFace, int requestedWidth, int displayHeight) {
        // Fetch the bitmap from the cache if it exists.
        synchronized (lock) {
            Bitmap bitmap = getCachedBitmap(watchFace);

            // If the bitmap was recycled, drop it and decode again
            if (bitmap != null && bitmap.isRecycled()) {
                cache.remove(watchFace.getCacheKey());
                bitmap = null;
            }

            // If the bitmap is not in the cache, decode it
            if (bitmap == null) {
                bitmap = decodeSampledBitmap(watchFace, requestedWidth, displayHeight);
            }

            return bitmap;
        }
    }

    public final Bitmap decodeSampledBitmap(WatchFaceCustomItem watchFace, int requestedWidth, int displayHeight) {
        String cacheKey = watchFace.getCacheKey();

        // Check if the file exists before proceeding.
        if (!watchFace.file.exists()) {
            // A missing file returns null and leaves the cache untouched.
            return null;
        }

        Bitmap bitmap = null;

        // Use ImageDecoder for API 28 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                final ImageDecoder.Source source = ImageDecoder.createSource(watchFace.file);
                bitmap = ImageDecoder.decodeBitmap(source, new HeaderDecodeListener(requestedWidth, displayHeight));
            } catch (IOException ex) {
                // A failed ImageDecoder decode is logged, and the BitmapFactory path below is
                // tried instead.
                AppContext.instance.logError("WatchFaceManager.decodeSampledBitmap()", ex);
            }
        }

        // Fall back to BitmapFactory
        if (bitmap == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();

            // Decode bounds to get image dimensions without allocating memory
            options.inJustDecodeBounds = true;

            // Decode the file to get the image dimensions
            BitmapFactory.decodeFile(watchFace.file.getAbsolutePath(), options);

            // Calculate the appropriate inSampleSize
            options.inSampleSize = UiHelper.calculateInSampleSize(options.outWidth, options.outHeight, requestedWidth, displayHeight);

            // Decode bitmap with inSampleSize
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(watchFace.file.getAbsolutePath(), options);
        }

        // If the bitmap was successfully decoded, store it in the cache (with compression)...
        if (bitmap != null) {
            // The starting buffer size is a third of the raw size. For example, a 600×500
            // ARGB_8888 bitmap is 1,200,000 bytes, giving a 400,000-byte buffer that grows as
            // needed.
            try (ByteArrayOutputStream baos = new ByteArrayOutputStream(bitmap.getByteCount() / 3)) {
                // Compress the bitmap into a smaller format for storage in the cache
                if (Build.VERSION.SDK_INT >= 30) {
                    bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSY, 50, baos);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.WEBP, 50, baos);
                }
                // Save the compressed bitmap to the cache
                baos.flush();
                cache.put(cacheKey, baos.toByteArray());
            } catch (Exception ex) {
                // A compression or caching failure only skips the cache entry. The decoded bitmap
                // is still returned.
                AppContext.instance.logError("BitmapLruCache.putAndCompress()", ex);
            }
        }

        return bitmap;
    }

    public final Bitmap getCachedBitmap(WatchFaceCustomItem file) {
        String cacheKey = file.getCacheKey();
        // Fetch the bitmap from the cache
        byte[] byteArray = (byte[]) cache.get(cacheKey);

        // If the bitmap isn't in the cache, return null
        if (byteArray == null) {
            return null;
        }

        Bitmap bitmap = null;

        try {
            // Every call decodes a new Bitmap from the cached bytes, so the cached bytes are never
            // recycled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                try {
                    // Decode from byte array into a new bitmap using ImageDecoder
                    ImageDecoder.Source source = ImageDecoder.createSource(ByteBuffer.wrap(byteArray));
                    bitmap = ImageDecoder.decodeBitmap(source);
                } catch (IOException ex) {
                    AppContext.instance.logError("BitmapLruCache.decodeBitmap()", ex);
                }
            }

            // Fall back to BitmapFactory
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            }
        } catch (Exception ex) {
            AppContext.instance.logError("BitmapLruCache.decodeBitmap()", ex);
        }

        // If the bitmap is corrupted or couldn't be decoded, remove it from the cache
        if (bitmap == null) {
            // Bytes that cannot be decoded are evicted, so the next request decodes from the file
            // again.
            cache.remove(cacheKey);
        }

        return bitmap;
    }
}
