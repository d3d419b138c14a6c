package io.ktor.client.engine

import attributes.AttributeKey
import io.ktor.client.HttpClientConfig
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineName
import typeinfo.TypeInfo

/**
 * Coroutine name used for engine calls.
 */
internal val CallContext: CoroutineName = CoroutineName("call-context")

/**
 * Attribute key used to store reference to client config for engine.
 */
internal val ClientConfig: AttributeKey<HttpClientConfig<*>> = AttributeKey(
    "client-config",
    TypeInfo(
        HttpClientConfig::class,
        // The Kotlin type is left out when reflection cannot build it.
        try {
            typeOf<HttpClientConfig<*>>()
        } catch (e: Throwable) {
            // With null, the key still carries the raw HttpClientConfig class, so only the
            // star-projected generic type is lost.
            null
        }
    )
)
