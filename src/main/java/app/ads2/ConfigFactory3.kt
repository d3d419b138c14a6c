package app.ads2

class ConfigFactory3(
    private val component: SdkComponents
) : () -> Any? {
    /**
     * Reading eventTracker.value forces it, and its value must be an AppTracker.
     */
    override fun invoke(): Any? =
        VideoRepository(
            component.mediaSource,
            component.configStore,
            component.eventTracker.value as AppTracker,
            component.videoEvents
        )
}
