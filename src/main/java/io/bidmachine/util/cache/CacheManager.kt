package io.bidmachine.util.cache

import eviction.EvictionConfig
import io.bidmachine.util.DispatcherHolder
import io.bidmachine.util.download.DownloadKey
import io.bidmachine.util.download.DownloadResult
import io.bidmachine.util.download.DownloadTask
import io.bidmachine.util.download.Downloader
import io.bidmachine.util.file.FileStorage
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.CacheClock
import network.Timeouts
import settings.CacheFlags
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * Caches media files downloaded by url and tracks which owners hold them.
 */
class CacheManager internal constructor(
    private val cacheDir: File,
    private val downloader: Downloader,
    private val fileStorage: FileStorage,
    private val dispatchers: DispatcherHolder,
    private val logger: CacheClock
) {

    /**
     * Serializes cache configuration updates.
     */
    private val dispatchQueue: Mutex = Mutex()

    /** Current cache configuration. */
    @Volatile
    private var config: CacheConfig = DEFAULT_CONFIG
    private val metaIndex by lazy { MetaIndexSupplier(cacheDir) }
    private val storage by lazy { CacheScopeFactory(fileStorage) }

    /**
     * Guards [fileToOwners] for thread-safe access from any thread.
     * Always acquire this lock — never access [fileToOwners] directly without it.
     */
    private val lock = Any()

    /**
     * Stores file paths mapped to the owners holding them.
     * Protected by [lock] — access only inside [synchronized] blocks.
     */
    private val fileToOwners = mutableMapOf<String, MutableSet<Any>>()

    /**
     * Resolves a file for one of the given media urls.
     *
     * Returns a file that is already cached, waits for a file of [urlList] that is being downloaded,
     * or downloads a new one. Before a new download the cache is updated if the current
     * configuration enables it.
     * @param urlList List of media urls
     * @return Resolved [File] for the media url, or a failure if [urlList] is empty,
     * no file can be created for the url or the download fails
     */
    suspend fun findExistingFile(urlList: List<String>): Result<File> {
        return withContext(dispatchers.getDefaultDispatcher()) {
            if (urlList.isEmpty()) {
                return@withContext Result.failure(Exception("Url list is empty"))
            }

            // The volatile config is read once here, so selection and the download timeout in
            // steps 4 and 5 use this snapshot even if the config is replaced meanwhile.
            val currentConfig = config

            // Step 1: check if any of the urls already points to a valid, existing file
            // KO: urlList 안에 유효한 파일이 존재하는지 확인한다.
            val cachedFile = urlList
                .asSequence()
                .mapNotNull { url -> url.mediaUriToFile()?.let { url to it } }
                .firstOrNull { (_, file) -> file.exists() && file.length() > 0 }

            // A zero-length file counts as not cached and falls through to the download steps.
            if (cachedFile != null) {
                logger.log(TAG) { "Media file found in cache: ${cachedFile.second.path}" }
                return@withContext Result.success(cachedFile.second)
            }

            // Step 2: Check that any of the urls points to a downloading file
            // KO: urlList 안에 다운로드 중인 파일이 존재하는지 확인한다.
            val downloadingTask = urlList
                .asSequence()
                .mapNotNull { url -> url.mediaUriToFile()?.let { url to it } }
                .firstNotNullOfOrNull { (url, file) ->
                    synchronized(downloader.lock) {
                        // Tasks are keyed by url and target path together and read under the
                        // downloader's lock, so only a download of the same url into the same file
                        // is joined.
                        downloader.tasks[DownloadKey(url, file.path)]
                    }
                }

            if (downloadingTask != null) {
                // Passing null means a caller that joins a running download never saves it. Only
                // the caller that started the task persists the result.
                return@withContext downloadTask(downloadingTask, null)
            }

            // Step 3: Update the cache if the latest configuration enables it
            val latestConfig = config
            if (latestConfig.flags.enabled) {
                logger.log(TAG) { "Updating cache" }
                updateConfig(latestConfig)
            }

            // Step 4: select the best url to cache.
            val selected: SelectedMediaFile = withContext(dispatchers.getDefaultDispatcher()) {
                storage.selectMediaFile(urlList, currentConfig)
            }
            val selectedUrl = selected.url
            val destFile = selectedUrl.mediaUriToFile()
            // The parent directory is created before the download. The null check comes right
            // after.
            destFile?.parentFile?.mkdirs()
            if (destFile == null) {
                return@withContext Result.failure(Exception("Can't create file for media file by url (${selectedUrl})"))
            }

            // Step 5: Download and persist to cache
            val task = downloader.download(
                url = selectedUrl,
                targetFile = destFile,
                timeout = currentConfig.timeouts.downloadTimeout
            )

            return@withContext downloadTask(task) { downloadResult ->
                storage.save(selected, downloadResult)
            }
        }
    }

    /**
     * Resolves a file for one of the given media urls on the default dispatcher.
     */
    suspend fun getMediaFile(urlList: List<String>): Result<File> {
        // findExistingFile already switches to the same dispatcher, so this behaves like a direct
        // call.
        return withContext(dispatchers.getDefaultDispatcher()) {
            findExistingFile(urlList)
        }
    }

    /**
     * Waits for [task] to finish and returns its file; [onDownloaded] is called first when given.
     */
    private suspend fun downloadTask(
        task: DownloadTask,
        onDownloaded: (suspend (DownloadResult) -> Unit)?
    ): Result<File> {
        val url = task.url
        val result = task.deferred.await()
        if (result.isFailure) {
            return Result.failure(result.exceptionOrNull() ?: Exception("Unknown error while download $url"))
        }
        val downloadResult = result.getOrNull()
        if (downloadResult == null || !downloadResult.file.exists()) {
            return Result.failure(Exception("Download task ($url) completed, but file not found"))
        }
        // The callback runs only after the file is confirmed to exist. An exception it throws
        // propagates instead of returning a result.
        onDownloaded?.invoke(downloadResult)
        return Result.success(downloadResult.file)
    }

    /** Applies [config] to the cache; concurrent updates run one after another. */
    private suspend fun updateConfig(config: CacheConfig) {
        withContext(dispatchers.getDefaultDispatcher()) {
            // The mutex makes concurrent storage.update calls run one at a time.
            dispatchQueue.withLock { storage.update(config) }
        }
    }

    /**
     * Maps a media url to a file in [cacheDir] named after the url's MD5 hash in base 36.
     * Returns `null` if the hash can't be computed.
     */
    fun String.mediaUriToFile(): File? {
        val bytes = toByteArray(Charsets.UTF_8)
        // Any failure to hash yields null. Steps 1 and 2 then skip that url, and step 4 returns a
        // failure.
        val digest = try {
            MessageDigest.getInstance("MD5").run {
                update(bytes)
                digest()
            }
        } catch (e: Throwable) {
            null
        }
        // BigInteger reads the 16 digest bytes as a signed number, so abs() keeps a leading minus
        // sign out of the file name. Base 36 gives names of at most 25 characters.
        val name = digest?.let { BigInteger(it).abs().toString(36) }
        return name?.let { File(cacheDir, it) }
    }

    /**
     * Marks [file] as in use by [owner].
     *
     * Safe to call from any thread. Thread-safe via [lock].
     * @param owner Identity of the acquiring entity.
     */
    fun addOwner(file: File, owner: Any) {
        logger.log(TAG) { "Hold media file ${file.path} by $owner" }
        synchronized(lock) {
            // The owners form a set keyed by path, so adding the same owner twice is a no-op, and
            // different File objects with one path share an entry.
            fileToOwners.getOrPut(file.path) { mutableSetOf() }.add(owner)
        }
        logger.log(TAG) { "Held media files: ${fileToOwners.size}" }
    }

    /**
     * Removes all file-to-owner associations for the given [owner].
     *
     * Safe to call from any thread. Thread-safe via [lock].
     */
    fun removeOwner(owner: Any) {
        logger.log(TAG) { "Unhold media files by $owner" }
        synchronized(lock) {
            // Keys are copied first because entries are removed while iterating. Iterating the
            // live key set would throw ConcurrentModificationException.
            fileToOwners.keys.toList().forEach { path ->
                fileToOwners[path]?.remove(owner)
                // Empty owner sets are dropped, so the map only counts files held by at least one
                // owner.
                if (fileToOwners[path]?.isEmpty() == true) fileToOwners.remove(path)
            }
        }
        logger.log(TAG) { "Held media files: ${fileToOwners.size}" }
    }

    /**
     * Detects the MIME type of [mediaFile].
     */
    suspend fun detectMime(mediaFile: File) = withContext(dispatchers.getDefaultDispatcher()) {
        storage.detectMime(mediaFile)
    }

    suspend fun deleteMediaFile(mediaFile: File) {
        withContext(dispatchers.getDefaultDispatcher()) {
            androidx.appcompat.app.Com1_2.class_(mediaFile)
            Unit
        }
    }

    companion object {
        private const val TAG = "MediaFileCacheManager"

        val DEFAULT_CONFIG = CacheConfig(
            CacheFlags(true, true, true),
            Timeouts(10.seconds, 10.minutes),
            EvictionConfig(
                limits = LimitsConfig(Limit(500L, 0.8), Limit(5242880L, 0.4)),
                rules = listOf(
                    ScoreRule(
                        0.1,
                        0.0,
                        1.0,
                        Limit(3.days.inWholeMilliseconds, 1.0),
                        Limit(0L, 0.0),
                        Limit(0L, 0.0),
                        Limit(0L, 0.0)
                    )
                )
            )
        )
    }
}
