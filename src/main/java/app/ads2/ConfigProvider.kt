/*
 * Each call builds a new ViewabilityTracker from the app context and the screenSizeFactory value.
 */
package app.ads2

class ConfigProvider(
    private val appDependencies: AppDependencies
) : () -> ViewabilityTracker {

    override fun invoke(): ViewabilityTracker {
        // Throws ClassCastException if that value is not a ScreenSize.
        return ViewabilityTracker(
            appDependencies.context,
            appDependencies.screenSizeFactory.value as ScreenSize
        )
    }
}
