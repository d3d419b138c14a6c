package io.bidmachine.util.cache

/**
 * Supplies a [MetaIndexCache] built from the manager's dispatchers and logger.
 */
internal class CacheScopeFactory(private val cacheManager: CacheManager) : () -> MetaIndexCache {

    /**
     * Each call constructs a new MetaIndexCache, so calls never share an instance.
     */
    override operator fun invoke(): MetaIndexCache = MetaIndexCache(cacheManager.dispatchers, cacheManager.logger)
}
