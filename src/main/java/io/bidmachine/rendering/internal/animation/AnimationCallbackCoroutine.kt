/*
 * Resolves the renderer's view on the manager's dispatcher, then calls updateView in the caller's
 * own context, forwarding the renderer's renderReady flag.
 */
package io.bidmachine.rendering.internal.animation

import app.adview.AbstractAdRenderer
import io.bidmachine.rendering.internal.AdStateHolder
import kotlinx.coroutines.withContext
import ads.model.Visibility

/**
 * Reads the view on dependencies.dispatcher; null returns null without updating. stateHolder must
 * be an AbstractAdRenderer.
 */
internal suspend fun AnimationManager2.AnimationCallbackCoroutine(
    stateHolder: AdStateHolder,
    visibility: Visibility,
    skipAnimation: Boolean,
    onShowCallback: Runnable?,
    onHideCallback: Runnable?
) = withContext(dependencies.dispatcher.value) { stateHolder.ContinueCoroutine() }?.let {
    // renderReady is read only after the view lookup returns, not when the call starts.
    updateView(
        it,
        visibility,
        skipAnimation,
        (stateHolder as AbstractAdRenderer).renderReady,
        onShowCallback,
        onHideCallback
    )
}
