/*
 * Cancels every registered AnimationInfo and then empties the map. Later animate calls then only
 * run their callbacks.
 */
package io.bidmachine.rendering.internal.animation

import kotlinx.coroutines.CoroutineScope

class ClearCallbacksAction(private val manager: AnimationManager2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (entry in manager.callbacks.entries) {
            entry.value.cancel()
        }
        manager.callbacks.clear()
    }
}
