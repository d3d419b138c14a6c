/*
 * Suspending task that runs the DownloaderCache's initializeState.
 */
package app.ads2

internal class StartComponentCoroutine(private val component: DownloaderCache) {
    suspend fun run() {
        component.initializeState()
    }
}
