package app.ads2

import kotlin.jvm.internal.Lambda

class ConfigFactory2(
    val host: AdEventHandler2,
    val config: PackageSource,
    val settings: LazyDependencies,
    val session: ImpressionMarker
) : Lambda<SdkController>(0), Function0<SdkController> {

    /**
     * Builds a new SdkController on every call. The casts throw ClassCastException if host, config
     * or session are not AppDependencies, VideoRepository and LazyServices.
     */
    override fun invoke(): SdkController {
        val platformHost = host as AppDependencies
        val downloadConfig = config as VideoRepository
        // Each Lazy value read here is initialized at this point, before the controller exists.
        return SdkController(
            platformHost.context,
            platformHost.preferences(),
            (host as AppDependencies).remoteConfig(),
            downloadConfig.sessionStore.value,
            downloadConfig.currentRef(),
            downloadConfig.lazyCurrentRef.value,
            downloadConfig.protectedState.value,
            downloadConfig.settings(),
            downloadConfig.videoCachePolicy.value,
            lazy(PackageGetter(config)),
            settings.sessionInfoSupplier.value as ForwardingAdapter,
            settings.responseFactoryTask.value as ConfigResponseHandler,
            downloadConfig.analytics(),
            settings.sessionLambda.value as ProviderInstallObserver,
            downloadConfig.identityProvider(),
            (session as LazyServices).repository(),
            downloadConfig.continuationOwner.value
        )
    }
}
