package app.ads2

internal object ControllerFactory : Function3<ScopeProvider?, Settings2, ServiceProvider2, BannerScope> {
    /**
     * A new BannerScope is built on each call from the provider and settings.
     */
    override fun invoke(
        scopeProvider: ScopeProvider?,
        settings: Settings2,
        services: ServiceProvider2
    ): BannerScope = BannerScope(scopeProvider, settings)
}
