/*
 * Builds a new RequestExecutor on every call from seven arguments taken from the executor
 * provider, the repository and the session holder.
 */
package app.ads2

import kotlin.jvm.internal.Lambda

class RequestExecutorFactory(
    val executors: ExecutorProvider,
    val config: VideoRepository,
    val session: ConfigProvider2
) : Lambda<RequestExecutor>(0), Function0<RequestExecutor> {

    override fun invoke(): RequestExecutor {
        // Each cast throws ClassCastException if an object is not of the named type, so wiring
        // errors show up only when invoke runs.
        return RequestExecutor(
            (executors as SchedulerProvider).executor,
            config.bridge.value as AdLoader2,
            config.getAnalytics(),
            config.videoRepository.value as EmptyHandle,
            (config.scope as PreferencesProvider).remoteConfig,
            (executors as SchedulerProvider).executorHolder.value as java.util.concurrent.ExecutorService,
            (session as ProviderHolder).session
        )
    }
}
