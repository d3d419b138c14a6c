/*
 * Suspending action that asks the repository's cache manager to drop the given owner key.
 */
package io.bidmachine.rendering.internal.repository

import kotlinx.coroutines.CoroutineScope

internal class CacheRemovalAction(
        private val repository: MediaRepository,
        private val key: Any,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Does nothing while no cache manager is set.
        repository.cacheManager.value?.removeOwner(key)
    }
}
