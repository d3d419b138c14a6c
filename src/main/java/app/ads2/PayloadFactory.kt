package app.ads2

import kotlin.jvm.internal.Lambda

class PayloadFactory(val host: Dependencies) : Lambda<AdPayload>(0), Function0<AdPayload> {

    /**
     * Creates a new AdPayload per call. Each of the three casts of host.config throws if it is not
     * a VideoRepository.
     */
    override fun invoke(): AdPayload {
        val appDependencies = host.host as AppDependencies
        return AdPayload(
            appDependencies.context,
            appDependencies.getRemoteConfig(),
            (host.appDataHolder as VideoRepository).requestBuilder(),
            host.networkMonitor.value,
            (host.appDataHolder as VideoRepository).getScope(),
            host.dispatcher,
            (host.appDataHolder as VideoRepository).timeSource(),
            host.tracker.value,
            (host.configSource as ProviderHolder).session
        )
    }
}
