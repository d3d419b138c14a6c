package app.ads2

import kotlin.jvm.internal.Lambda

class PayloadFactory(val host: ModuleHost) : Lambda<AdPayload>(0), Function0<AdPayload> {

    /**
     * Creates a new AdPayload per call. Each of the three casts of host.config throws if it is not
     * a VideoRepository.
     */
    override fun invoke(): AdPayload {
        val appDependencies = host.appDependencies as AppDependencies
        return AdPayload(
            appDependencies.context,
            appDependencies.remoteConfig(),
            (host.config as VideoRepository).requestBuilder(),
            host.networkMonitor.value,
            (host.config as VideoRepository).deviceInfo(),
            host.dispatcher,
            (host.config as VideoRepository).timeSource(),
            host.tracker.value,
            (host.sessionSource as SessionHolder).session()
        )
    }
}
