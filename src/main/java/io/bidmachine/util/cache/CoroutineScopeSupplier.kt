package io.bidmachine.util.cache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Creates a [CoroutineScope] backed by [CacheManager.dispatchers] and a
 * [SupervisorJob], so a single child failure does not cancel siblings.
 */
class CoroutineScopeSupplier(private val cacheManager: CacheManager) : () -> CoroutineScope {

    /**
     * Each call gets its own SupervisorJob, so cancelling one returned scope leaves the others
     * running.
     */
    override operator fun invoke(): CoroutineScope = CoroutineScope(
        context = cacheManager.dispatchers
            .dispatcher() + SupervisorJob()
    )
}
