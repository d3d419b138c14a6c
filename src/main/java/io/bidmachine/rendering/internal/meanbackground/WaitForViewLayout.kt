package io.bidmachine.rendering.internal.meanbackground

import android.view.View
import io.bidmachine.util.awaitLayout
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [awaitLayout] on the given [View] and returns its result.
 */
internal class WaitForViewLayout(
        private val view: View
) : suspend (CoroutineScope) -> Any? {

    /**
     * The scope parameter is ignored. It is there only to match the suspend function type.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return view.awaitLayout()
    }
}
