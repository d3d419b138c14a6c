/*
 * Casts the holder to AbstractAdRenderer, throwing ClassCastException otherwise, and returns its
 * resolveView result.
 */
package io.bidmachine.rendering.internal.animation

import app.adview.AbstractAdRenderer
import io.bidmachine.rendering.internal.AdStateHolder

internal suspend fun AdStateHolder.ContinueCoroutine() = (this as AbstractAdRenderer).resolveView()
