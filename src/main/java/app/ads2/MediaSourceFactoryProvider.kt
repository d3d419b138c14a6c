/*
 * Each call creates a new DefaultMediaSourceFactory, so the media sources it builds read their
 * data through the cache factory held by the VideoCacheImpl.
 */
package app.ads2

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DataSource

/**
 * 媒体源工厂提供者，基于缓存数据源构建 `DefaultMediaSourceFactory`。
 */
class MediaSourceFactoryProvider(
    private val source: VideoCache,
) : () -> Any {

    override fun invoke(): Any {
        // A VideoCache that is not a VideoCacheImpl makes this cast throw ClassCastException.
        val cacheDataSourceFactory: DataSource.Factory = (source as VideoCacheImpl).cacheDataSourceFactory
        return DefaultMediaSourceFactory(cacheDataSourceFactory)
    }
}
