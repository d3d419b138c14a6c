package app.ads2

/**
 * Builds a [PrefetchManager] from the owner's dependencies.
 */
internal class PrefetchManagerFactory(
    private val owner: VideoRepository,
    private val module: ConfigProvider2
) : () -> PrefetchManager {

    /**
     * Arguments follow PrefetchManager's constructor order; module must be a ProviderHolder or the cast
     * throws.
     */
    override fun invoke() = with(owner) {
        PrefetchManager(
            providerFactory.value as LazyRef,
            getSessionStore(),
            getNetwork(),
            getScope(),
            currentRef(),
            (module as ProviderHolder).session,
            getConfig(),
            getSettings()
        )
    }
}
