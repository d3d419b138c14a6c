/*
 * Creates a PlaybackController from a video asset, a request listener, a dispatcher and an
 * optional response.
 */
package app.ads2

import kotlinx.coroutines.CoroutineDispatcher

object PlaybackControllerFactory : (VideoAsset, AdRequestListener, CoroutineDispatcher, AdResponse2?) -> PlaybackController {

    override fun invoke(
        config: VideoAsset,
        interfaces: AdRequestListener,
        dispatcher: CoroutineDispatcher,
        backgroundExecutor: AdResponse2?
    ): PlaybackController {
        // The constructor takes the response before the dispatcher, so the order differs from this
        // function's parameters.
        return PlaybackController(config, interfaces, backgroundExecutor, dispatcher)
    }
}
