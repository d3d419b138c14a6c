package app.ads2

class SessionFactory3(
    private val serviceLazy: Lazy<*>,
    private val settings: ProviderHolder
) : () -> Any? {
    /**
     * A Lazy yields one value, so host and limits come from the same config.
     */
    override fun invoke(): Any? =
        ConfigBundle(
            host = (serviceLazy.value as VideoRepository).network,
            prefs = settings.impressionLazy.value as PreferenceStore,
            service = settings.session,
            limits = (serviceLazy.value as VideoRepository).settings.sessionSettings
        )
}
