package app.ads2

import kotlin.jvm.functions.Function0

/**
 * Builds a new LazyServices2 on every call, from the component's media source and video
 * events.
 */
class SessionFactoryProvider(val source: SdkComponents) : () -> LazyServices2 {
    override fun invoke(): LazyServices2 =
        LazyServices2(source.getMediaSource(), source.getVideoEvents())

    /**
     * Always returns the same PlaybackControllerFactory instance rather than creating one.
     */
    internal companion object : Function0<PlaybackControllerFactory> {
        override fun invoke() = PlaybackControllerFactory
    }
}
