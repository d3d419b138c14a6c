package com.moloco.sdk.internal.services.config

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.services.config.handlers.ConfigHandler
import com.moloco.sdk.internal.services.config.handlers.DefaultConfigHandler

/** 
 * An implementation of the [RemoteConfig] interface providing access to various configuration values.
 */
internal class RemoteConfigServiceImpl : RemoteConfig {
    private val handlers: List<ConfigHandler> = listOf(
        DefaultConfigHandler(),
    )

    private val defaultValues = mutableMapOf<String, Any>()
    /**
     * Values are nullable, and getConfig treats a null entry the same as an absent one.
     */
    private val configCache = mutableMapOf<String, Any?>()

    /**
     * Retrieves the current value of a configuration.
     *
     * @param clazz The class of the type of the configuration value.
     * @param default The default value if the config is not found.
     * @return The value of the configuration as type [T].
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getConfig(clazz: Class<T>, default: T): T {
        MolocoLogger.debug("RemoteConfigService", "Retrieving config: $clazz")
        // Keyed by the class's full name; a missing key and a stored null both return default. The
        // cast is unchecked, so a value of the wrong type fails only where the caller uses it.
        return configCache[clazz.name] as T? ?: default // Return default value if nothing is cached for this class
    }
}
