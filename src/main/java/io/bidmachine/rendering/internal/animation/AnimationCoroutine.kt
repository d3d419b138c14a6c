/*
 * Reads the config holder's view on the manager's dispatcher and, when non-null, calls updateView
 * in the caller's context; a null view yields null.
 */
package io.bidmachine.rendering.internal.animation

import io.bidmachine.rendering.internal.AdConfigHolder
import kotlinx.coroutines.withContext
import ads.model.Visibility

internal suspend fun AnimationManager2.AnimationCoroutine(
    adConfig: AdConfigHolder,
    visibility: Visibility,
    skipAnimation: Boolean,
    onShowCallback: Runnable?,
    onHideCallback: Runnable?
) = withContext(dependencies.dispatcher.value) { adConfig.HostValueCoroutine() }?.let {
    // The fourth argument is always true here.
    updateView(
        it,
        visibility,
        skipAnimation,
        true,
        onShowCallback,
        onHideCallback
    )
}
