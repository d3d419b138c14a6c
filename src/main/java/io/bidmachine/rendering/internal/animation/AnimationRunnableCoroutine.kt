/*
 * Resolves the renderer's view on the manager's dispatcher, then animates it with animateView in
 * the caller's context; a null view returns null.
 */
package io.bidmachine.rendering.internal.animation

import app.adview.AbstractAdRenderer
import io.bidmachine.rendering.internal.AdStateHolder
import kotlinx.coroutines.withContext
import ads.model.Visibility

internal suspend fun AnimationManager2.AnimationRunnableCoroutine(
    stateHolder: AdStateHolder,
    visibility: Visibility,
    skipAnimation: Boolean,
    onShowCallback: Runnable?,
    onHideCallback: Runnable?
) = withContext(dependencies.dispatcher.value) { stateHolder.ContinueCoroutine() }?.let {
    // ContinueCoroutine already performed this cast, so it cannot fail here.
    animateView(
        it,
        visibility,
        skipAnimation,
        (stateHolder as AbstractAdRenderer).renderReady,
        onShowCallback,
        onHideCallback
    )
}
