package io.bidmachine.rendering.internal.animation

import app.adview.AbstractAdRenderer
import io.bidmachine.rendering.internal.AdStateHolder
import ads.model.Visibility

/**
 * Returns null without updating when withDispatcher yields no view; stateHolder must be an
 * AbstractAdRenderer.
 */
internal suspend fun AnimationManager2.AnimationCallbackCoroutine(
    stateHolder: AdStateHolder,
    visibility: Visibility,
    skipAnimation: Boolean,
    onShowCallback: Runnable?,
    onHideCallback: Runnable?
) = withDispatcher(stateHolder)?.let {
    updateView(
        it,
        visibility,
        skipAnimation,
        (stateHolder as AbstractAdRenderer).renderReady,
        onShowCallback,
        onHideCallback
    )
}
