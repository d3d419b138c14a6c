/*
 * Tracks the cache's total size in bytes and loads it once in the background when the object is
 * built. initializeState does a flag check without locking, then takes a mutex and checks again,
 * so concurrent callers compute the size only once. If the computation throws, the flag stays
 * false and the next call retries.
 */
package app.ads2

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class DownloaderCache(
    scope: CoroutineScope,
    private val settings: CacheSettings,
    chartFragment: PodcastLocalDataSource?,
    adEventHandler: AdEventHandler?,
    adDefaults: DeleteEpisodeUseCase?,
    dispatcher: CoroutineDispatcher,
    providerFieldReader: ProviderFieldReader?,
    synchronizedGetter: SynchronizedGetter?
){
    /**
     * Byte count, zero until setup succeeds.
     */
    private val currentSize = AtomicLong(0L)
    private val lock: Mutex = Mutex()
    private val initialized = AtomicBoolean(false)

    init {

        scope.launch(dispatcher) { initializeState() }
    }


    suspend fun initializeState() {
        // Fast path: once setup has succeeded, callers return without touching the mutex.
        if (initialized.get()) return

        lock.withLock {
            // Checked again under the lock, another caller may have finished the setup meanwhile.
            if (!initialized.get()) {
                AdLog.debug("Initializing DefaultDownloaderCache state...", null)
                try {
                    // The size is computed on the settings' own dispatcher, not on the one the
                    // launch used.
                    val estimatedSize: Long = withContext(settings.dispatcher) { settings.computeTotalSize() }
                    currentSize.set(estimatedSize)
                    AdLog.debug("Cache initialized. Current size: $estimatedSize bytes.", null)
                    // The flag is set only after the size is stored, so a caller that sees true
                    // also sees the stored size.
                    initialized.set(true)
                } catch (e: Exception) {
                    AdLog.log(LogLevel2.ERROR, "Failed to initialize cache state. Will retry on next operation.", e)
                    initialized.set(false)
                }
            }
        }
    }

}
