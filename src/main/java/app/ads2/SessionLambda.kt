/*
 * Creates a ProviderInstallObserver from the holder's context and remote config, treating the
 * holder as AppDependencies.
 */
package app.ads2

internal class SessionLambda(
    private val holder: AdEventHandler2,
) : () -> ProviderInstallObserver {
    override fun invoke(): ProviderInstallObserver {
        val scope = holder as AppDependencies
        return ProviderInstallObserver(scope.context, scope.getRemoteConfig())
    }
}
