/*
 * Builds the continuation for a surface view from the caller's arguments plus the renderer and
 * cache factory taken from the repository's holders.
 */
package app.ads2

import android.content.Context
import android.view.SurfaceView
import callbacks.CacheSourceFactory
import callbacks.DownloadManagerBuilder
import kotlin.jvm.functions.Function3

// Creates GpsRequestContinuation for a surface view with the renderer and cache factory of the config.
internal class SurfaceViewFactory(private val components: VideoRepository) : DownloadManagerBuilder {
    override fun invoke(
        context: Context,
        view: SurfaceView,
        scope: ScopeProvider?,
        provider: ServiceProvider2,
        composeScope: ComposeScope,
    ): GpsRequestContinuation {
        // Because generics are erased, this cast checks only that the renderer is some
        // three-argument function, not its argument types.
        val renderer = components.renderer.value as Function3<*, *, *>
        val cacheFactory = components.cacheFactory.value as CacheSourceFactory
        return GpsRequestContinuation(view, scope, provider, renderer, cacheFactory, composeScope)
    }
}
