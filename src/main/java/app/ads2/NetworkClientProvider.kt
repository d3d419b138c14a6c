/*
 * Creates a new NetworkMonitor from the context of the repository's scope each time it is invoked.
 */
package app.ads2

class NetworkClientProvider(val dependencies: VideoRepository) : () -> NetworkMonitor {
    public override fun invoke(): NetworkMonitor {
        return NetworkMonitor((dependencies.scope as PreferencesProvider).context)
    }
}
