/*
 * Reads the config holder's view on the manager's dispatcher and, when non-null, attaches an
 * AnimationInfo labelled AdPhaseAnimator whose state is a CallbackAdapter around the holder's
 * config.
 */
package io.bidmachine.rendering.internal.animation

import ad.view.CallbackAdapter
import io.bidmachine.rendering.internal.AdConfigHolder
import io.bidmachine.util.LazyNamedValue
import kotlinx.coroutines.withContext
import ads.model.Visibility

internal suspend fun AnimationManager2.PhaseAnimatorCoroutine(
    adConfig: AdConfigHolder,
    visibility: Visibility
) = withContext(dependencies.dispatcher.value) { adConfig.HostValueCoroutine() }?.let { view ->
    val config = adConfig.config
    // The last argument is fixed at true.
    attachView(
        view,
        AnimationInfo(
            LazyNamedValue("AdPhaseAnimator"),
            com.bumptech.glide.com7(config.animations),
            CallbackAdapter(config),
        ),
        visibility,
        true
    )
}
