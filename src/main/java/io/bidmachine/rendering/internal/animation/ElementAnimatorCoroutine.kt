/*
 * Attaches to the renderer's resolved view an AnimationInfo built from the renderer's model, with
 * renderReady as attachView's last argument. A new SharedStateWrapper per call carries the model
 * and the caller's animationFlag.
 */
package io.bidmachine.rendering.internal.animation

import app.adview.AbstractAdRenderer
import app.engine.SharedStateWrapper
import io.bidmachine.rendering.internal.AdStateHolder
import io.bidmachine.util.LazyNamedValue
import kotlinx.coroutines.withContext
import ads.model.Visibility

/**
 * Reads the view on dependencies.dispatcher; null returns null without attaching.
 */
internal suspend fun AnimationManager2.ElementAnimatorCoroutine(
    stateHolder: AdStateHolder,
    animationFlag: Boolean,
    visibility: Visibility
) = withContext(dependencies.dispatcher.value) { stateHolder.ContinueCoroutine() }?.let { view ->
    val renderer = stateHolder as AbstractAdRenderer
    // Read once so the label, animation list and shared state share one model; a key of banner
    // gives the label AdElementAnimator (banner).
    val model = renderer.model
    attachView(
        view,
        AnimationInfo(
            LazyNamedValue("AdElementAnimator (" + model.key + ')'),
            com.bumptech.glide.com7(model.animations),
            SharedStateWrapper().apply {
                this.model = model
                this.animationFlag = animationFlag
            },
        ),
        visibility,
        renderer.renderReady
    )
}
