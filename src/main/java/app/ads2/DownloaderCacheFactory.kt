/*
 * Builds a DownloaderCache on a fresh IO coroutine scope, with cache settings, data source,
 * helpers and readers drawn from the host VideoRepository.
 */
package app.ads2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal class DownloaderCacheFactory(private val host: VideoRepository) : Function0<Any?> {
    override fun invoke(): Any? {
        // SupervisorJob keeps one failed child coroutine from cancelling the scope and its
        // siblings.
        val job = SupervisorJob()
        val dispatcher = Dispatchers.IO
        val scope2 = CoroutineScope(dispatcher.plus(job))
        // Throws ClassCastException unless host.scope is an AppDependencies.
        val context = (host.scope as AppDependencies).context
        val settings = CacheSettings(context, dispatcher)
        okhttp3.g_2()
        val connection = PodcastLocalDataSource()
        val network = DeleteEpisodeUseCase(scope2)
        val tracker = AdEventHandler()
        val config = ProviderFieldReader(host)
        return DownloaderCache(scope2, settings, connection, tracker, network, dispatcher, config, SynchronizedGetter(host))
    }
}
