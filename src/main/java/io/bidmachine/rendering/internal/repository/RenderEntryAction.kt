/*
 * Suspending action that hands one string entry to the render context for rendering, doing nothing
 * with the coroutine scope it receives.
 */
package io.bidmachine.rendering.internal.repository

import ads.model.StringValue2
import io.bidmachine.rendering.RenderContext
import kotlinx.coroutines.CoroutineScope

internal class RenderEntryAction(
        private val renderer: RenderContext,
        private val entry: StringValue2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        renderer.render(entry)
    }
}
