package app.ads2

import kotlin.jvm.functions.Function0

/**
 * Builds a new BaseDeviceProfile on every call, from the component's media source and video
 * events.
 */
class SessionFactoryProvider(val source: SdkComponents) : () -> BaseDeviceProfile {
    override fun invoke(): BaseDeviceProfile =
        BaseDeviceProfile(source.getMediaSource(), source.getVideoEvents())

    /**
     * Always returns the same SessionFactory2 instance rather than creating one.
     */
    internal companion object : Function0<SessionFactory2> {
        override fun invoke() = SessionFactory2
    }
}
