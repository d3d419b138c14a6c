/*
 * Creates a new VideoPlayerView on every call. It combines the caller's context, SurfaceView,
 * optional listener and media source factory with the player factory and scope read from the
 * owning VideoRepository.
 */
package app.ads2

import android.content.Context
import android.view.SurfaceView

class PlayerViewFactory(
    private val owner: VideoRepository,
) : (Context, SurfaceView, PlayerListener?, AdMediaSourceFactory, ViewDependencies) -> Any {

    override fun invoke(
        context: Context,
        surfaceView: SurfaceView,
        listener: PlayerListener?,
        adMediaSourceFactory: AdMediaSourceFactory,
        controllerFactory: ViewDependencies,
    ): Any {
        // Read on each call, so a player factory replaced on the owner is used by later views.
        val factory = owner.playerFactory
        return VideoPlayerView(
            context,
            factory,
            surfaceView,
            listener,
            adMediaSourceFactory,
            owner.scope
        )
    }
}
