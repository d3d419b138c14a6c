package app.ads2

class VideoRepositoryFactory(
    private val component: SdkComponents
) : () -> Any? {
    /**
     * Reading eventTracker.value forces it, and its value must be an FilterHost.
     */
    override fun invoke(): Any? =
        VideoRepository(
            component.mediaSource,
            component.getConfigStore(),
            component.eventTracker.value as FilterHost,
            component.videoEvents
        )
}
