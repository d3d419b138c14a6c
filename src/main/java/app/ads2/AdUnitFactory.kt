/*
 * Acts as a no-argument factory that builds a new DeviceInfoCollector on each call, taking most
 * arguments from the VideoRepository and one from the FilterHost.
 */
package app.ads2

/*
 * AdUnitFactory.kt
 *
 * Builds a DeviceInfoCollector from the config's dependencies.
 */
class AdUnitFactory(
    private val parent: VideoRepository,
    private val holder: FilterHost
) : () -> DeviceInfoCollector {
    override fun invoke(): DeviceInfoCollector {
        // Each cast on scope, holder or a .value result throws ClassCastException if the object
        // has another type. The tenth argument is always null.
        return DeviceInfoCollector(
            (parent.scope as AppDependencies).context,
            parent.getIdentityProvider(),
            parent.getAnalytics(),
            parent.currentRef(),
            (parent.scope as AppDependencies).preferences,
            parent.videoRepository.value as PackageState,
            parent.network.value as EmptyMarker,
            parent.getSettings(),
            (holder as LazyServices2).primary.value as ConsentData,
            null,
            parent.settings.value as AdContext
        )
    }
}
