package io.bidmachine.rendering.internal.animation

import io.bidmachine.rendering.internal.AdStateHolder

internal suspend fun AnimationManager2.ViewCancelCoroutine(
    stateHolder: AdStateHolder,
) = withDispatcher(stateHolder)?.let {
    // Removing first makes a second call a no-op.
    callbacks.remove(it.id)?.cancel()
}
