/*
 * Builds a new event dispatcher on each call from five values taken out of four injected holders,
 * casting each holder or value to the concrete type that exposes it.
 */
package app.ads2

// Builds the event dispatcher from the shared dependency holders.
internal class EventDispatcherFactory(
    private val holder: AdEventHandler2,
    private val provider: ExecutorProvider,
    private val values: LazyDependencies,
    private val components: PackageSource,
) : () -> ChartboostEventDispatcher {
    override fun invoke(): ChartboostEventDispatcher {
        // Each cast throws ClassCastException if a holder is not the expected concrete type, so
        // the wiring must supply these exact implementations.
        val context = (holder as AppDependencies).context
        val executor = (provider as SchedulerProvider).executor
        val chartboostSdk = values.configFactory.value as SdkController
        val reward = values.sessionStateProvider.value as AdLoaderHolder
        val sdkConfig = (components as VideoRepository).getIdentityProvider()
        return ChartboostEventDispatcher(context, executor, chartboostSdk, reward, sdkConfig)
    }
}
