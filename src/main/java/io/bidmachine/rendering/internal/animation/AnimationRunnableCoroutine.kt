package io.bidmachine.rendering.internal.animation

import app.adview.AbstractAdRenderer
import io.bidmachine.rendering.internal.AdStateHolder
import ads.model.Visibility

/**
 * Like AnimationCallbackCoroutine but calls animateView; a null view returns null without
 * animating.
 */
internal suspend fun AnimationManager2.AnimationRunnableCoroutine(
    stateHolder: AdStateHolder,
    visibility: Visibility,
    skipAnimation: Boolean,
    onShowCallback: Runnable?,
    onHideCallback: Runnable?
) = withDispatcher(stateHolder)?.let {
    animateView(
        it,
        visibility,
        skipAnimation,
        (stateHolder as AbstractAdRenderer).renderReady,
        onShowCallback,
        onHideCallback
    )
}
