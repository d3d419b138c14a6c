/*
 * Opens the private cbPrefsTracking SharedPreferences through the host's context on each call.
 */
package app.ads2

class TrackingPrefsProvider(
    private val host: PreferencesProvider
) : () -> Any {
    override fun invoke(): Any {
        return host.context.getSharedPreferences("cbPrefsTracking", android.content.Context.MODE_PRIVATE)
    }
}
