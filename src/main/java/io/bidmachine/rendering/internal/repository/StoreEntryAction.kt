/*
 * Suspending action that stores one string entry through the repository's environment when invoked
 * within any coroutine scope.
 */
package io.bidmachine.rendering.internal.repository

import ads.model.StringValue2
import kotlinx.coroutines.CoroutineScope

internal class StoreEntryAction(
        private val cache: RepositoryBase,
        private val entry: StringValue2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        cache.environment.store(entry)
    }
}
