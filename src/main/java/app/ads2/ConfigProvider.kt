package app.ads2

class ConfigProvider(
    private val appDependencies: AppDependencies
) : () -> ViewabilityTracker {

    /**
     * Each call returns a new tracker bound to the app's context.
     */
    override fun invoke(): ViewabilityTracker {
        return ViewabilityTracker(
            context = appDependencies.context,
            eventSink = appDependencies.lazyEventSink.value
        )
    }
}
