/*
 * Returns, on every invocation, the one CacheManager passed to the constructor.
 */
package io.bidmachine.rendering

import io.bidmachine.util.cache.CacheManager

internal class CacheProvider(private val cache: CacheManager) : () -> CacheManager {

    override fun invoke(): CacheManager = cache
}
