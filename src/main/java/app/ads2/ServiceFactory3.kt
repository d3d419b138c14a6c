package app.ads2

/**
 * Builds an [AdUnit3] from the owner's dependencies.
 */
internal class ServiceFactory3(
    private val owner: VideoRepository,
    private val module: ConfigProvider2
) : () -> AdUnit3 {

    /**
     * Arguments follow AdUnit3's constructor order; module must be a ProviderHolder or the cast
     * throws.
     */
    override fun invoke() = with(owner) {
        AdUnit3(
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
