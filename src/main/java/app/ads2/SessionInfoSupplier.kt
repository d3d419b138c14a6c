package app.ads2

/**
 * Supplies [ServiceInfo].
 *
 * @param configSource The repository (a VideoRepository): its request executor, body collector and
 *   endpoint settings, as ResponseFactoryTask takes them.
 * @param sessionSource The session holder (a ProviderHolder): the tracking session.
 */
internal class SessionInfoSupplier(
    private val configSource: PackageSource,
    private val sessionSource: ConfigProvider2
) : () -> ServiceInfo {
    /**
     * Each call reads all four parts afresh, so no ServiceInfo is cached between calls. The
     * arguments are positional.
     */
    override fun invoke(): ServiceInfo {
        return ServiceInfo(
            (configSource as VideoRepository).getNetwork(),
            (configSource as VideoRepository).getScope(),
            (sessionSource as ProviderHolder).session,
            (configSource as VideoRepository).getConfig()
        )
    }
}
