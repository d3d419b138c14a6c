package media.loader;

import com.bumptech.glide.util.LruCache;

import java.util.ArrayDeque;

/**
 * Evicted keys must be PoolableKey instances, or the cast in onItemEvicted fails.
 */
public final class KeyPool extends LruCache {
    public KeyPool(long ms) {
        super(ms);
    }

    // Evicted keys go back to the shared pool for reuse.
    @Override
    public final void onItemEvicted(Object key, Object value) {
        PoolableKey pkey = (PoolableKey) key;
        ArrayDeque<PoolableKey> pool = PoolableKey.pool;
        // Locks the deque itself, the same lock obtain uses.
        synchronized (pool) {
            pool.offer(pkey);
        }
    }
}
