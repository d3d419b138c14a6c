/*
 * Supplies the holder's impressionLazy value, cast to PreferenceStore, on each call.
 */
package app.ads2

/**
 * Simple Lazy factory
 */
internal class ComponentLazy(private val parent: ProviderHolder) : () -> PreferenceStore {
    override fun invoke() = parent.impressionLazy.value as PreferenceStore
}
