/* Stand-in for a bundled ad SDK internal (the name the code gives it); called members only. Owns an evictable cache entry. */
package cache.key;

public class CacheKeyOwner {
    public final Entry cache;

    public CacheKeyOwner(Entry cache) {
        this.cache = cache;
    }

    public interface Entry {
        void evict();
    }
}
