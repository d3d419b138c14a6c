/*
 * Wraps the default SharedPreferences of the provider's context in a PreferencesHolder.
 */
package app.ads2

import android.preference.PreferenceManager
import java.util.Objects

internal class PreferencesFactory(private val provider: AdEventHandler2) : Function0<PreferencesHolder> {
    override fun invoke(): PreferencesHolder {
        // Throws ClassCastException unless provider is a PreferencesProvider.
        val context = (provider as PreferencesProvider).context
        val preferences = Objects.requireNonNull(PreferenceManager.getDefaultSharedPreferences(context))
        return PreferencesHolder(preferences)
    }
}
