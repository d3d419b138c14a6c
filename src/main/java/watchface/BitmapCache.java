/*
 * Decodes watch-face image resources into Bitmaps on demand and keeps them in a
 * least-recently-used cache bounded by memory. On a cache miss the LruCache base class calls
 * create with the resource name. create looks up the raw bytes in the model's resource map and
 * decodes them. sizeOf reports each bitmap's weight in KiB, so the 51200 limit works as a memory
 * budget.
 */
package watchface;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.os.Build;

import androidx.collection.LruCache;

import app.device.AppContext;

import hu.selronia.tibowa.model.WatchFaceModel;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class BitmapCache extends LruCache {
    public final WatchFaceModel model;

    public BitmapCache(WatchFaceModel watchFaceModel) {
        // maximum size in KiB (50 MiB)
        super(51200);
        this.model = watchFaceModel;
    }

    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        // 1: software allocation
        imageDecoder.setAllocator(1);
    }

    @Override
    public final Object create(Object obj) {
        String str = (String) obj;
        byte[] bArr = WatchFaceModel.getResources(this.model).get(str);
        if (bArr != null) {
            try {
                // On API 28 and later ImageDecoder is tried first, with a header listener in mode
                // 1 that switches it to software allocation. An IOException there is logged and
                // the code falls through to BitmapFactory.
                if (Build.VERSION.SDK_INT >= 28) {
                    try {
                        return ImageDecoder.decodeBitmap(ImageDecoder.createSource(ByteBuffer.wrap(bArr)), new BitmapHeaderListener(1));
                    } catch (IOException e) {
                        AppContext.instance.logError("WatchFaceModel.bitmapCache.create()", e);
                    }
                }
                return BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
            } catch (Exception e2) {
                AppContext.instance.logError("WatchFaceModel.bitmapCache.create()", e2);
            }
        }
        return null;
    }

    @Override
    public final void entryRemoved(boolean z, Object obj, Object obj2, Object obj3) {
        String str = (String) obj;
        Bitmap bitmap = (Bitmap) obj2;
        Bitmap bitmap2 = (Bitmap) obj3;
    }

    // size in KiB
    @Override
    public final int sizeOf(Object obj, Object obj2) {
        String str = (String) obj;
        // This is integer division. A 1000×1000 ARGB_8888 bitmap of 4,000,000 bytes counts as 3906
        // KiB, and a bitmap under 1024 bytes counts as 0.
        return ((Bitmap) obj2).getByteCount() / 1024;
    }
}
