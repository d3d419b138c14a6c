package io.bidmachine.rendering.internal.animation

import android.view.View
import io.bidmachine.util.awaitLayout

/**
 * Returns awaitLayout's result for this view unchanged.
 */
internal suspend fun View.ViewReadyCoroutine() = awaitLayout()
