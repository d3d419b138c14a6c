/*
 * Each call wraps the repository's newInstanceFactory value in a new ConfigHolder.
 */
package app.ads2

class ConfigHolderFactory(
    private val extendedConfig: VideoRepository
) : () -> ConfigHolder {

    override fun invoke(): ConfigHolder {
        // The cast to Marker2 throws ClassCastException for any other type.
        return ConfigHolder(
            extendedConfig.newInstanceFactory.value as Marker2
        )
    }
}
