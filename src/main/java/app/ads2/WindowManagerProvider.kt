/*
 * Fetches the WindowManager system service from the context held in AppDependencies.
 */
package app.ads2

import android.view.WindowManager
import kotlin.jvm.internal.Lambda

class WindowManagerProvider(val appDependencies: AppDependencies) : Lambda<WindowManager>(0), Function0<WindowManager> {

    override fun invoke(): WindowManager {
        // "window" is the Context.WINDOW_SERVICE name.
        val systemService = appDependencies.context.getSystemService("window")
        return systemService as WindowManager
    }
}
