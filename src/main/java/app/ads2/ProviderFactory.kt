/*
 * Builds LazyDependencies from five SdkComponents parts, forcing the networkClient lazy and
 * casting it to ImpressionMarker.
 */
package app.ads2

internal class ProviderFactory(private val components: SdkComponents) : Function0<LazyDependencies> {
    override fun invoke(): LazyDependencies {
        return LazyDependencies(components.getMediaSource(), components.getConfigStore(), components.getSessionAdapter(), components.networkClient.value as ImpressionMarker, components.getVideoEvents())
    }
}
