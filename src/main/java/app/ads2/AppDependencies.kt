package app.ads2

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * The SDK's Android side: the application, its context, and the preferences and window manager
 * built from that context on first use.
 */
class AppDependencies(val application: Application, val context: Context) : AdEventHandler2 {
    val preferencesLazy: Lazy<SharedPreferences> = lazy(PrefsProvider(this))

    val preferences: SharedPreferences
        get() = preferencesLazy.value

    val windowManager: WindowManager by lazy(WindowManagerProvider(this))

    val displayMetrics: DisplayMetrics
        get() = context.resources.displayMetrics
}
