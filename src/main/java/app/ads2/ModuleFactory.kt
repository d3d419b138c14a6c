/*
 * Assembles a ConsentData from the host's preferences, the provider's session and values held by
 * LazyServices2. A single DispatchHolder is shared by the tracker and both request wrappers. The
 * whitelist is set after the object is constructed.
 */
package app.ads2

import app.common.DispatchHolder

class ModuleFactory(
    private val host: AdEventHandler2,
    private val provider: ConfigProvider2,
    private val holder: LazyServices2
) : Function0<Any?> {
    override fun invoke(): Any {
        // host must be an AppDependencies and provider a ProviderHolder, otherwise these casts
        // throw ClassCastException.
        val prefsPrimary = (host as AppDependencies).preferences
        val contextPrimary = prefsPrimary
        val sessionSecondary = provider as ProviderHolder
        val audioPool = sessionSecondary.session
        val servicePool = DispatchHolder(contextPrimary, audioPool)
        val playerPool = DelegatingTracker(servicePool, audioPool)
        // This and the session below are two separate AdRequestWrapper instances over the same
        // DispatchHolder.
        val dialAudio = AdRequestWrapper(servicePool)
        val placeholderProvider = AdDefaults(1)
        val session = AdRequestWrapper(servicePool)
        // The secondary and tertiary values must both be PreferencesHolder instances, otherwise
        // the casts throw.
        val preferencesHolder = holder.secondary.value as PreferencesHolder
        val sharedPreferencesHolder = holder.tertiary.value as PreferencesHolder
        val accountIdSecondary = holder.derived.value as String

        val result = ConsentData(
            playerPool,
            dialAudio,
            placeholderProvider,
            session,
            preferencesHolder,
            sharedPreferencesHolder
        )

        // The whitelist is assigned on the finished object, so the constructor never sees it.
        return result.apply {
            whitelist = com.appodeal.ads.adapters.iab.unified.com8_2(29, false)
        }
    }
}
