package app.ads2

internal class ReportFactory(private val source: ModuleHost) : Function0<DelegatingShowHandler> {
    override fun invoke(): DelegatingShowHandler {
        // downloadModule must be a VideoRepository and trackingModule a TrackingComponent, or these
        // casts throw.
        val network = (source.downloadModule as VideoRepository).getNetwork()
        val scope = (source.downloadModule as VideoRepository).getScope()
        val tracker = (source.trackingModule as TrackingComponent).getTracker()
        val settings = (source.downloadModule as VideoRepository).getSettings()
        return DelegatingShowHandler(network, scope, tracker, settings)
    }
}
