/*
 * Builds a PreferenceStore from the SharedPreferences held lazily in AppDependencies and the
 * PrefsSerializer from the holder's tracker lazy; reading each lazy forces it, and a wrong type
 * throws ClassCastException.
 */
package app.ads2

import android.content.SharedPreferences

final class PreferenceStoreFactory(
    private val storeLazy: Lazy<Any?>,
    private val sessionHolder: ProviderHolder
) : () -> Any? {
    override fun invoke(): Any? {
        val preferences = (storeLazy.value as AppDependencies).sharedPreferences.value
        val prefs = preferences as SharedPreferences
        val serializer = sessionHolder.trackerLazy.value as PrefsSerializer
        return PreferenceStore(prefs, serializer)
    }
}
