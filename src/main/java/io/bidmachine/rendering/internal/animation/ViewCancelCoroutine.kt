/*
 * Removes the callback stored under the resolved view's id and cancels it; a null view or missing
 * entry does nothing.
 */
package io.bidmachine.rendering.internal.animation

import io.bidmachine.rendering.internal.AdStateHolder
import kotlinx.coroutines.withContext

internal suspend fun AnimationManager2.ViewCancelCoroutine(
    stateHolder: AdStateHolder,
) = withContext(dependencies.dispatcher.value) { stateHolder.ContinueCoroutine() }?.let {
    callbacks.remove(it.id)?.cancel()
}
