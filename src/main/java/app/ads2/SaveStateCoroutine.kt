package app.ads2

import kotlinx.coroutines.CoroutineScope

/**
 * Sends the request for the component without forcing it.
 */
class SaveStateCoroutine(
    private val controller: AdController2,
    private val component: AdComponent
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs sendRequest in the calling coroutine, with forced always false.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        controller.sendRequest(component = component, forced = false)
    }
}
