/*
 * Suspends for the configured delay, then runs the action once; if the coroutine is cancelled
 * during the wait, the action is skipped.
 */
package app.ads2

import kotlinx.coroutines.delay

class DelayedAction(
    private val delayMillis: Long,
    private val action: () -> Unit
) {
    suspend fun run() {
        delay(delayMillis)
        action.invoke()
    }
}
