/*
 * Returns the holder's click lazy value, cast to ConfigBundle2, on each call.
 */
package app.ads2

internal class ConfigBundleLambda(
    private val holder: ProviderHolder,
) : () -> ConfigBundle2 {
    override fun invoke(): ConfigBundle2 = holder.clickLazy.value as ConfigBundle2
}
