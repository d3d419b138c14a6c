package app.ads2

/*
 * ProviderFactoryLambda.kt
 *
 * Builds a ProtectedState from the scheduler, the config's dependencies and the source's session.
 */
class ProviderFactoryLambda(
    private val provider: ExecutorProvider,
    private val parent: VideoRepository,
    private val source: ConfigProvider2
) : () -> ProtectedState {
    override fun invoke(): ProtectedState {
        // A provider that is not SchedulerProvider, a source that is not ProviderHolder, or a
        // video value that is not PackageState throws ClassCastException.
        return ProtectedState(
            (provider as SchedulerProvider).executor,
            parent.sessionStore,
            parent.networkService,
            parent.analytics,
            parent.currentRef,
            parent.videoRepository.value as PackageState,
            (source as ProviderHolder).session
        )
    }
}
