package app.ads2

/**
 * Supplies [ServiceInfo].
 *
 * @param configSource An object providing the suppliers for the sdk session, configuration and ad placement.
 * @param sessionSource An object providing a supplier for the current ad session.
 */
internal class SessionInfoSupplier(
    private val configSource: AdConfigStore,
    private val sessionSource: StoredAdSession
) : () -> ServiceInfo {
    /**
     * Each call queries all four suppliers afresh, so no ServiceInfo is cached between calls. The
     * arguments are positional.
     */
    override fun invoke(): ServiceInfo {
        return ServiceInfo(
            configSource.sdkSessionSupplier(),
            configSource.sdkConfigSupplier(),
            sessionSource.sessionSupplier(),
            configSource.adPlacementSupplier()
        )
    }
}
