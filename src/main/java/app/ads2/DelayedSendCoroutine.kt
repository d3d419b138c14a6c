/*
 * Suspending task that feeds StartEvent into the given AdController2.
 */
package app.ads2

internal class DelayedSendCoroutine(private val repository: AdController2) {
    suspend fun run() {
        repository.handleEvent(StartEvent)
    }
}
