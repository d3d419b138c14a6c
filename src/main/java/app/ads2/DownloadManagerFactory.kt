/*
 * Builds an ExoPlayer DownloadManager over the given database, cache and HTTP source. Each call
 * creates its own two-thread executor. The manager is capped to one download at a time.
 */
package app.ads2

import android.content.Context
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import java.util.concurrent.Executors

object DownloadManagerFactory : (
    Context,
    DatabaseProvider,
    Cache,
    HttpDataSource.Factory,
    DownloadManager.Listener
) -> DownloadManager {
    public override fun invoke(
        context: Context,
        databaseProvider: DatabaseProvider,
        cache: Cache,
        dataSourceFactory: HttpDataSource.Factory,
        listener: DownloadManager.Listener
    ): DownloadManager {
        return DownloadManager(
            context,
            databaseProvider,
            cache,
            dataSourceFactory,
            Executors.newFixedThreadPool(2)
        ).apply {
            // Only one download runs at a time, even though the executor has two threads.
            maxParallelDownloads = 1
            // The listener is attached before the manager is returned, so the caller receives it
            // already subscribed.
            addListener(listener)
        }
    }
}
