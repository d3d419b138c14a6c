package app.ads2

/**
 * Builds a new BaseDeviceProfile on every call, from the component's media source and video
 * events.
 */
class SessionFactoryProvider(val source: AppComponent) : () -> BaseDeviceProfile {
    override fun invoke(): BaseDeviceProfile =
        BaseDeviceProfile(source.getMediaSource(), source.getVideoEvents())
}
