package app.ads2

import kotlin.jvm.internal.Lambda

class ServiceFactory2(
    val executors: ExecutorProvider,
    val config: VideoRepository,
    val session: ConfigProvider2
) : Lambda<RequestExecutor>(0), Function0<RequestExecutor> {

    /**
     * Builds a new RequestExecutor per call. The Lazy values read here are initialized on first
     * access, and the casts throw for other implementations.
     */
    override fun invoke(): RequestExecutor {
        return RequestExecutor(
            (executors as SchedulerProvider).executor,
            config.adLoaderLazy.value,
            config.analytics(),
            config.videoRepository.value,
            (config.appDependencies as AppDependencies).remoteConfig(),
            (executors as SchedulerProvider).executorHolder.value,
            (session as ProviderHolder).session
        )
    }
}
