/*
 * Returns the stored IAB GPP section-ID string from the tertiary preferences, or null when it is
 * absent.
 */
package app.ads2

class GppSidReader(private val settingsHolder: LazyServices2) : Function0<Any?> {
    override fun invoke(): Any? {
        val holder = settingsHolder.tertiary.value as PreferencesHolder
        val prefs = holder.preferences
        return prefs.getString("IABGPP_GppSID", null)
    }
}
