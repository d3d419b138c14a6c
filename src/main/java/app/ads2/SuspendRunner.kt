/*
 * Coroutine body that calls ContinuationOwner.start on target and ignores the given scope.
 */
package app.ads2

import kotlinx.coroutines.CoroutineScope

class SuspendRunner(val target: ContinuationOwner) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ContinuationOwner.start(target)
    }
}
