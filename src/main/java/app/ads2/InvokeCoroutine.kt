package app.ads2

import kotlinx.coroutines.CoroutineScope

/**
 * Wraps [action] in a coroutine body that just calls it.
 */
internal fun invokeCoroutine(action: () -> Unit): suspend CoroutineScope.() -> Unit = {
    action()
}
