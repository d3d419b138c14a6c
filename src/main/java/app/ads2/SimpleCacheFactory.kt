/*
 * Builds an ExoPlayer SimpleCache in the holder's cache directory, with eviction bounded by the
 * policy's byte limit.
 */
package app.ads2

import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.upstream.cache.SimpleCache

object SimpleCacheFactory : (ContextHolder, VideoCachePolicy, DatabaseProvider, Marker3) -> SimpleCache {
    override fun invoke(
        contextHolder: ContextHolder,
        cachePolicy: VideoCachePolicy,
        databaseProvider: DatabaseProvider,
        delegate: Marker3
    ): SimpleCache {
        val evictor = CacheEvictor(cachePolicy.maxCacheBytes, delegate)
        // ExoPlayer allows only one SimpleCache per directory at a time, so each directory should
        // be built once.
        return SimpleCache(contextHolder.cacheDirectory, evictor, databaseProvider)
    }
}
