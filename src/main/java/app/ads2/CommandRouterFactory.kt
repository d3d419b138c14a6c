/*
 * Assembles an AdContext from the repository's AppDependencies scope: its context, plus the
 * screen-size and config-provider lazies, which must yield a ScreenSize and a ViewabilityTracker.
 */
package app.ads2

internal class CommandRouterFactory(
    private val config: VideoRepository
) : () -> Any? {
    override fun invoke(): Any? {
        // Each safe cast is followed by !!, so a value of the wrong type fails with a
        // NullPointerException instead of a ClassCastException.
        val deps = config.scope as? AppDependencies
        val applicationContext = deps!!.context
        val screenSize1 = deps.screenSizeFactory.value as? ScreenSize
        val screenSize = screenSize1!!
        val tracker = deps.configProvider.value as? ViewabilityTracker
        val viewabilityTracker = tracker!!
        return AdContext(
            applicationContext,
            screenSize,
            viewabilityTracker
        )
    }
}
