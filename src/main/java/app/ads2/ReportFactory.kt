package app.ads2

internal class ReportFactory(private val source: Dependencies) : Function0<DelegatingShowHandler> {
    override fun invoke(): DelegatingShowHandler {
        // appDataHolder must be a VideoRepository and configSource a ProviderHolder, or these
        // casts throw.
        val network = (source.appDataHolder as VideoRepository).getNetwork()
        val scope = (source.appDataHolder as VideoRepository).getScope()
        val tracker = (source.configSource as ProviderHolder).session
        val settings = (source.appDataHolder as VideoRepository).getSettings()
        return DelegatingShowHandler(network, scope, tracker, settings)
    }
}
