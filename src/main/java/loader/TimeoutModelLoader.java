/*
 * Turns a GlideUrl into load data whose fetcher is HttpUrlFetcher, with a timeout read from the
 * options. When a com8_2 is present, its b field acts as a KeyPool that stores the first GlideUrl
 * seen for a key. Later lookups swap in that stored instance, which then feeds both the ObjectKey
 * and the fetcher.
 */
package loader;

import com.appodeal.ads.adapters.iab.unified.com8_2;
import com.bumptech.glide.load.data.HttpUrlFetcher;

import com.bumptech.glide.load.model.GlideUrl;
import media.loader.KeyPool;
import media.loader.LoadData;
import media.loader.ModelLoader;
import media.loader.PoolableKey;

import java.util.ArrayDeque;

import app.imageload.Option;
import app.imageload.Options;
import app.keys.ObjectKey;

public final class TimeoutModelLoader implements ModelLoader {
    /**
     * The value 2500 applies when the Options hold nothing for this key, and buildLoadData unboxes
     * the value as an Integer.
     */
    public static final Option timeout = Option.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final com8_2 modelLoader;

    public TimeoutModelLoader(com8_2 modelCache) {
        this.modelLoader = modelCache;
    }

    @Override
    public final LoadData buildLoadData(Object obj, int i, int i2, Options options) {
        GlideUrl glideUrl = (GlideUrl) obj;
        com8_2 modelCache = this.modelLoader;
        if (modelCache != null) {
            KeyPool keyPool = (KeyPool) modelCache.b;
            PoolableKey obtain = PoolableKey.obtain(glideUrl);
            Object obj2 = keyPool.get(obtain);
            // Return the lookup key to the shared pool.
            ArrayDeque queue = PoolableKey.pool;
            // The probe key goes back to the pool before the put, so the stored entry must use a
            // separately obtained key rather than this recycled one.
            synchronized (queue) {
                queue.offer(obtain);
            }
            if (obj2 == null) {
                keyPool.put(PoolableKey.obtain(glideUrl), glideUrl);
            } else {
                glideUrl = (GlideUrl) obj2;
            }
        }
        return new LoadData(new ObjectKey(glideUrl), new HttpUrlFetcher(glideUrl, ((Integer) options.get(timeout)).intValue()));
    }

    @Override
    public final boolean handles(Object obj) {
        GlideUrl glideUrl = (GlideUrl) obj;
        // Accepts every model, and the cast fails only when something other than a GlideUrl is
        // passed.
        return true;
    }
}
