/*
 * Assembles an SdkController from four dependency holders and passes seventeen constructor
 * arguments by position.
 */
package app.ads2

import kotlin.jvm.internal.Lambda

class SdkControllerFactory(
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
        // The arguments are positional, so if two parameters share a type, swapping their lines
        // passes the wrong value with no compile error. PackageGetter is wrapped in lazy, so it is
        // not evaluated until SdkController reads it. Every other argument is computed during this
        // call.
        return SdkController(
            platformHost.context,
            platformHost.preferences,
            (host as AppDependencies).getRemoteConfig(),
            downloadConfig.sessionStore.value as ConsentData,
            downloadConfig.currentRef(),
            downloadConfig.lazyCurrentRef.value as PrefetchManager,
            downloadConfig.providerFactory.value as LazyRef,
            downloadConfig.getSettings(),
            downloadConfig.playerFactory.value as VideoCachePolicy,
            lazy(PackageGetter(config)),
            settings.forwardingAdapter.value as ForwardingAdapter,
            settings.responseFactoryTask.value as ConfigResponseHandler,
            downloadConfig.getAnalytics(),
            settings.sessionLambda.value as ProviderInstallObserver,
            downloadConfig.getIdentityProvider(),
            (session as LazyServices).getRepository(),
            downloadConfig.continuationOwner.value as ContinuationOwner
        )
    }
}
