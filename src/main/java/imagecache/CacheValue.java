package imagecache;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * A bitmap held in the memory cache, with the extras it was stored with.
 */
public final class CacheValue {
    public final Bitmap bitmap;
    public final Map<String, Object> extras;

    public CacheValue(Bitmap bitmap, Map<String, Object> extras) {
        this.bitmap = bitmap;
        this.extras = extras;
    }
}
