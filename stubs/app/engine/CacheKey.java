/* Stand-in for a bundled Glide internal (a cache key, named so in the tree); called members only. */
package app.engine;

public interface CacheKey {
}
