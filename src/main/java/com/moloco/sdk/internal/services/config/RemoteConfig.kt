package com.moloco.sdk.internal.services.config

/**
 * Read access to the SDK's remote configuration values, each looked up by its class.
 */
interface RemoteConfig {
    fun <T : Any> getConfig(clazz: Class<T>, default: T): T
}
