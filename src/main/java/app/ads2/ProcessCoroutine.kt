/*
 * Sends the session close event to the given controller's event handler.
 */
package app.ads2

suspend fun processCoroutine(owner: AdController2) {
    owner.handleEvent(SessionEvents.closeEvent)
}
