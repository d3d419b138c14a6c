package io.bidmachine.util.cache

/** Passes [configuration] to the cache manager's [updateConfig]. */
internal suspend fun CacheManager.cleanupOnConfig(configuration: CacheConfig) {
    // Cleanup here is entirely delegated to updateConfig, with no extra steps.
    updateConfig(configuration)
}
