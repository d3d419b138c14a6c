/*
 * Reads the holder's view on the dispatcher, then removes and cancels any callback stored under
 * its id.
 */
package io.bidmachine.rendering.internal.animation

import io.bidmachine.rendering.internal.AdConfigHolder
import kotlinx.coroutines.withContext

internal suspend fun AnimationManager2.ViewDispatchCancelCoroutine(
    adConfig: AdConfigHolder,
) = withContext(dependencies.dispatcher.value) { adConfig.HostValueCoroutine() }?.let {
    callbacks.remove(it.id)?.cancel()
}
