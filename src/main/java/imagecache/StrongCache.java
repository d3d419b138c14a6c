package imagecache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

/**
 * The strongly held part of the memory cache.
 */
public interface StrongCache {
    /** The value for the key, or null. */
    CacheValue getFromCache(MemoryCache.Key key);

    void putInCache(MemoryCache.Key key, Bitmap bitmap, Map<String, Object> extras);
}
