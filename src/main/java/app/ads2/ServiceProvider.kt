package app.ads2

class ServiceProvider(private val modules: Dependencies) : Function0<Any?> {
    /**
     * Each call builds a new PreferenceStore2 around the AdSessionFactory's session.
     */
    override fun invoke(): Any {
        val adSession = (modules.providerHolder as AdSessionFactory).session
        return PreferenceStore2(adSession)
    }
}
