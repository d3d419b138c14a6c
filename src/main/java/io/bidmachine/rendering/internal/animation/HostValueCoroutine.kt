/*
 * Returns the holder's view property directly; it never actually suspends.
 */
package io.bidmachine.rendering.internal.animation

import io.bidmachine.rendering.internal.AdConfigHolder

internal suspend fun AdConfigHolder.HostValueCoroutine() = view
