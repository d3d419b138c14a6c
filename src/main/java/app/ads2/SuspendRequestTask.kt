/*
 * Builds a coroutine block that sends the request event to the controller.
 */
package app.ads2

import kotlinx.coroutines.CoroutineScope

fun runRequest(controller: AdController2): suspend CoroutineScope.() -> Unit = {
    controller.handleEvent(RequestEvent.event)
}
