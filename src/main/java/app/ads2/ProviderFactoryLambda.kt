package app.ads2

/*
 * ProviderFactoryLambda.kt
 *
 * Builds the asset downloader (LazyRef) from the scheduler, the config's dependencies and the source's session.
 */
class ProviderFactoryLambda(
    private val provider: ExecutorProvider,
    private val parent: VideoRepository,
    private val source: ConfigProvider2
) : () -> LazyRef {
    override fun invoke(): LazyRef {
        // A provider that is not SchedulerProvider, a source that is not ProviderHolder, or a
        // video value that is not PackageState throws ClassCastException.
        return LazyRef(
            (provider as SchedulerProvider).executor,
            parent.getSessionStore(),
            parent.getNetwork(),
            parent.getAnalytics(),
            parent.currentRef(),
            parent.videoRepository.value as PackageState,
            (source as ProviderHolder).session
        )
    }
}
