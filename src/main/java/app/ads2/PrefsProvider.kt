/*
 * Opens the private SharedPreferences file named cbPrefs from the app context each time it is
 * invoked.
 */
package app.ads2

import android.content.Context
import android.content.SharedPreferences

// SharedPreferences provider.
internal class PrefsProvider(private val appHolder: AppDependencies) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        return appHolder.context.getSharedPreferences("cbPrefs", Context.MODE_PRIVATE)
    }
}
