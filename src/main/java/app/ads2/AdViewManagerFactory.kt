/*
 * Builds a new AdViewManager on each call from a BrowserContext over the host's context (with
 * fixed arguments 16 and false) and the config source's session; either cast throws
 * ClassCastException on another type.
 */
package app.ads2

import codec.BrowserContext
import kotlin.jvm.functions.Function0

internal class AdViewManagerFactory(
    private val platformHost: AdEventHandler2,
    private val configSource: ConfigProvider2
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
