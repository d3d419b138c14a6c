package app.ads2

import app.browser.BrowserContext
import kotlin.jvm.functions.Function0

/**
 * Each call builds a new manager. The host must be AppDependencies and the source a
 * ProviderHolder, or the cast throws.
 */
internal class AdViewManagerFactory(
    private val platformHost: PlatformHost,
    private val configSource: ConfigSource
) : Function0<AdViewManager> {
    override fun invoke(): AdViewManager {
        return AdViewManager(
            BrowserContext(
                (platformHost as AppDependencies).context,
                16,
                false
            ),
            (configSource as ProviderHolder).session
        )
    }
}
