package app.ads2

class ServiceProvider(private val modules: Dependencies) : Function0<Any?> {
    /**
     * Each call builds a new PreferenceStore2 around the ProviderHolder's session.
     */
    override fun invoke(): Any {
        val adSession = (modules.configSource as ProviderHolder).session
        return PreferenceStore2(adSession)
    }
}
