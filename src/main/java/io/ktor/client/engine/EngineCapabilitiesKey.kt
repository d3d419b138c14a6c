package io.ktor.client.engine

import attributes.AttributeKey
import io.ktor.client.plugins.o0_2
import kotlin.reflect.typeOf
import typeinfo.TypeInfo

/**
 * Key for the mutable map from each engine capability to its value; the type info records the
 * generic arguments.
 */
public val EngineCapabilitiesKey: AttributeKey<MutableMap<HttpClientEngineCapability<*>, Any>> = AttributeKey(
    "EngineCapabilities",
    TypeInfo(
        MutableMap::class,
        // The Kotlin type is left out when reflection cannot build it.
        try {
            typeOf<MutableMap<HttpClientEngineCapability<*>, Any>>()
        } catch (e: Throwable) {
            null
        }
    )
)

private val defaultCapabilities = setOf(o0_2.throws_)
