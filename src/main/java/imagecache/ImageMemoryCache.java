package imagecache;

import androidx.compose.animation.core.j1_2;

/**
 * The image memory cache: a strong cache in front of a weak one.
 */
public final class ImageMemoryCache {
    public final StrongCache strongCache;
    public final j1_2 weakCache;

    public ImageMemoryCache(StrongCache strongCache, j1_2 weakCache) {
        this.strongCache = strongCache;
        this.weakCache = weakCache;
    }
}
