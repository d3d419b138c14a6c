/*
 * Builds a ConfigBundle from the repository's network, the PreferenceStore from the holder's
 * impression lazy, the holder's session, and the tracking config of the SdkConfig currently in the
 * repository's reference.
 */
package app.ads2

class ConfigBundleFactory(
    private val serviceLazy: Lazy<*>,
    private val settings: ProviderHolder
) : () -> Any? {
    override fun invoke(): Any? =
        ConfigBundle(
            (serviceLazy.value as VideoRepository).network,
            settings.impressionLazy.value as PreferenceStore,
            settings.session,
            ((serviceLazy.value as VideoRepository).currentRef().get() as SdkConfig).trackingConfig
        )
}
