/*
 * Suspending action that reports the given data to the render context's success callback,
 * independent of the scope it receives.
 */
package io.bidmachine.rendering.internal.repository

import io.bidmachine.rendering.RenderContext
import kotlinx.coroutines.CoroutineScope

internal class RenderSuccessAction(
        private val renderer: RenderContext,
        private val data: Any
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        renderer.onSuccess(data)
    }
}
