package io.bidmachine.util.cache

/** Passes [configuration] to the cache manager's [updateConfig]. */
internal suspend fun CacheManager.cleanupOnSession(configuration: CacheConfig) {
    // The body matches cleanupOnConfig, so the session trigger adds no extra steps.
    updateConfig(configuration)
}
