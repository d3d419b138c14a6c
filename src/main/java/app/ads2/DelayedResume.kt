/*
 * Suspends the calling coroutine for service.pollDelayMs milliseconds, reading that value again on
 * each invocation.
 */
package app.ads2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedResume(val service: PreDrawAttachment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pollDelayMs: Long = service.pollDelayMs
        // A zero or negative delay returns at once.
        delay(pollDelayMs)
    }
}
