/*
 * Wraps the default shared preferences of the provider's context in a new PreferencesHolder on
 * each call.
 */
package app.ads2

import android.preference.PreferenceManager
import java.util.Objects

class SharedPreferencesProvider(
    private val `contextHolder`: AdEventHandler2,
) : Function0<PreferencesHolder> {
    public override fun invoke(): PreferencesHolder {
        val provider = contextHolder as PreferencesProvider
        // A null result fails here with NullPointerException instead of ending up inside the
        // holder.
        val preferences = Objects.requireNonNull(
            PreferenceManager.getDefaultSharedPreferences(provider.context)
        )
        return PreferencesHolder(preferences)
    }
}
