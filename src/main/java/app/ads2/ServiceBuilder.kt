package app.ads2

class ServiceBuilder(
    private val host: AdEventHandler2,
    private val prefs: PackageSource
) : Function0<Any?> {
    /**
     * host must be AdEventHandlerImpl and prefs must be VideoRepository, or the casts throw. Both
     * lazy values are forced here.
     */
    override fun invoke(): Any {
        val handler = host as AdEventHandlerImpl
        return ServiceBundle(
            handler.controller,
            handler.server.value as RemoteCaller,
            handler.transport.value as RpcWriter,
            (prefs as VideoRepository).storageRef
        )
    }
}
