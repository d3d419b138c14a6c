/*
 * Builds a BannerScope from the scope provider and settings; the services argument goes unused.
 */
package app.ads2

internal object ControllerFactory : Function3<ScopeProvider?, ScopeSettings, ServiceProvider2, BannerScope> {
    override fun invoke(
        scopeProvider: ScopeProvider?,
        settings: ScopeSettings,
        services: ServiceProvider2
    ): BannerScope = BannerScope(scopeProvider, settings)
}
