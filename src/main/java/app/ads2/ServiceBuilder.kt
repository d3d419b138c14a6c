package app.ads2

class ServiceBuilder(
    private val host: AdEventHandler2,
    private val prefs: PackageSource
) : Function0<Any?> {
    /**
     * host must be the SDK's Android side and prefs the VideoRepository, or the casts throw. The
     * config reference is forced here.
     */
    override fun invoke(): Any {
        return ServiceBundle(
            (host as AppDependencies).context,
            (prefs as VideoRepository).currentRef()
        )
    }
}
