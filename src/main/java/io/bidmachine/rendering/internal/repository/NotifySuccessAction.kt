/*
 * Suspending action that forwards a result to the target repository's environment success callback
 * when invoked.
 */
package io.bidmachine.rendering.internal.repository

import kotlinx.coroutines.CoroutineScope

internal class NotifySuccessAction(
        private val target: RepositoryBase,
        private val result: Any,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        target.environment.onSuccess(result)
    }
}
