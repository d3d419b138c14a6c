package imagecache;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * A weakly held bitmap of the weak cache: the bitmap's identity, the reference, its extras and
 * its size in bytes.
 */
public final class WeakEntry {
    public final int identityHashCode;
    public final WeakReference<Bitmap> bitmapRef;
    public final Map<String, Object> extras;
    public final int size;

    public WeakEntry(int identityHashCode, WeakReference<Bitmap> bitmapRef, Map<String, Object> extras, int size) {
        this.identityHashCode = identityHashCode;
        this.bitmapRef = bitmapRef;
        this.extras = extras;
        this.size = size;
    }
}
