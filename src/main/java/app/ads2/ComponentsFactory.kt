/*
 * Assembles a SleepDetailsNavDirections from lazily created pieces, each built from either the
 * owner holder or the lazy package source. Kotlin's lazy defers each piece until the resulting
 * object first reads it.
 */
package app.ads2

class ComponentsFactory(
    private val lazyLogger: Lazy<ConsentData>,
    private val owner: ProviderHolder,
    private val lazyScope: Lazy<PackageSource>
): () -> SleepDetailsNavDirections {
    override fun invoke(): SleepDetailsNavDirections {
        val deps = lazy(ConfigBundleLambda(owner))
        val appService = lazy(LazyValueProvider(lazyScope))
        val impressionManagerWrapper = lazy(BreakValueGetter(lazyScope))
        val dependenciesComponent = lazy(RepositoryProvider(owner))
        val impressionDependency = lazy(ComponentLazy(owner))

        // Arguments are matched by parameter name, not by local name: BreakValueGetter fills
        // nativeBridge, ConfigBundleLambda fills appService, LazyValueProvider fills
        // impressionDependency and ComponentLazy fills loggerComponent.
        return SleepDetailsNavDirections(
            nativeBridge = impressionManagerWrapper,
            appService = deps,
            impressionDependency = appService,
            lazyLogger = lazyLogger,
            dependenciesComponent = dependenciesComponent,
            loggerComponent = impressionDependency
        )
    }
}
