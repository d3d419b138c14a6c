package app.ads2

internal class ReportFactory(private val source: Dependencies) : Function0<DelegatingShowHandler> {
    override fun invoke(): DelegatingShowHandler {
        // downloadModule must be a VideoRepository and trackingModule a TrackingComponent, or these
        // casts throw.
        val network = (source.appDataHolder as VideoRepository).getNetwork()
        val scope = (source.appDataHolder as VideoRepository).getScope()
        val tracker = (source.trackingModule as TrackingComponent).getTracker()
        val settings = (source.appDataHolder as VideoRepository).getSettings()
        return DelegatingShowHandler(network, scope, tracker, settings)
    }
}
