/*
 * Builds a ScreenSize from the holder's window manager and display metrics each time it is
 * invoked.
 */
package app.ads2

class ScreenSizeFactory(
    private val holder: AppDependencies
) : () -> Any {

    override fun invoke(): Any = ScreenSize(holder.windowManager, holder.displayMetrics)
}
