package io.bidmachine.rendering.internal.animation

import android.view.View
import io.bidmachine.util.ViewUtils2

/**
 * Returns ViewUtils2.await's result for this view unchanged.
 */
internal suspend fun View.ViewReadyCoroutine() = ViewUtils2.await(this)
