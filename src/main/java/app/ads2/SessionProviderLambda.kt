/*
 * Wraps the provider's preferences in a new SettingsProvider on each call.
 */
package app.ads2

internal class SessionProviderLambda(
    private val provider: AppDependencies,
) : () -> SettingsProvider {
    override fun invoke(): SettingsProvider = SettingsProvider(provider.getPreferences())
}
