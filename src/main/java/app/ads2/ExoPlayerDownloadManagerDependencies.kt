/*
 * Groups everything needed to build an ExoPlayer download manager into one value, each entry
 * either a ready object or a factory function. The context and video cache policy defaults read
 * DependencyRegistry's component when an instance is created, so the registry must already hold
 * those entries; most other defaults are constructor references.
 */
package app.ads2

import android.content.Context

import app.factories.CacheSourceFactory
import app.factories.DownloadManagerBuilder
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

/**
 * The context default casts mediaSource to AppDependencies, and the cache policy default casts
 * downloadConfig to VideoRepository and forces its lazy; a mismatched type throws
 * ClassCastException at construction.
 */
data class ExoPlayerDownloadManagerDependencies(
    val context: Context = (DependencyRegistry.component.mediaSource as AppDependencies).context.applicationContext,
    val videoCachePolicy: VideoCachePolicy = (DependencyRegistry.component.downloadConfig as VideoRepository).videoCachePolicyLazy.value,
    val fileCachingFactory: Function1<VideoCachePolicy, File> = ::ContextCacheFactory,
    val cacheFactory: CacheSourceFactory = ::SimpleCacheFactory,
    val cacheDataSourceFactoryFactory: Function2<SimpleCache, DataSource.Factory, CacheDataSourceFactory> = ::CacheDataSourceFactory,
    val httpDataSourceFactory: DefaultHttpDataSource.Factory = DefaultHttpDataSource.Factory(),
    val downloadManagerFactory: DownloadManagerBuilder = ::DownloadManagerFactory,
    val databaseProviderFactory: Function1<Context, DatabaseProvider> = ::DatabaseProviderFactory,
    val setCookieHandler: Function0<Unit> = ::CookieHandlerInstaller,
    val fakePrecacheFilesManagerFactory: Function1<Context, FakePreCacheManager> = ::FakePrecacheFilesManagerFactory
)
