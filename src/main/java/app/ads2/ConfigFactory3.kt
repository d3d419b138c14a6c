package app.ads2

class ConfigFactory3(
    private val component: SdkComponents
) : () -> Any? {
    /**
     * Reading eventTracker.value forces it, and its value must be an AppTracker.
     */
    override fun invoke(): Any? =
        DownloadConfig(
            scope = component.mediaSource,
            store = component.configStore,
            tracker = component.eventTracker.value as AppTracker,
            grantor = component.videoEvents
        )
}
