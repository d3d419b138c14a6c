/*
 * Builds a ConfigBundle2 from the current tracking config's event limit and window duration on
 * each call.
 */
package app.ads2

import kotlin.Lazy

/**
 * Converts sdk configuration to [ConfigBundle2].
 */
internal class LazyServiceInfoSupplier(private val sdkConfig: Lazy<VideoRepository>) :
    () -> ConfigBundle2 {
    override fun invoke(): ConfigBundle2 {
        // The first call initializes the Lazy.
        val trackingConfig = (sdkConfig.value.currentRef().get() as SdkConfig).trackingConfig
        return ConfigBundle2(
            trackingConfig.eventLimit,
            trackingConfig.windowDuration,
        )
    }
}
