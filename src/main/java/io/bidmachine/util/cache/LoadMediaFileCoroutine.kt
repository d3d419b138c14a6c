/*
 * Looks up the first cached file for the given URLs. If that file is gone from disk, it drops its
 * stored metadata and reports no file. Otherwise it records a use on the storage's I/O context and
 * returns the lookup result unchanged.
 */
package io.bidmachine.util.cache

import kotlinx.coroutines.withContext
import java.io.File

internal class LoadMediaFileCoroutine(
    private val cacheManager: CacheManager,
    private val mediaUrlList: List<String>
) {

    suspend fun run(): Result<File?> {
        val result = findExistingFile(cacheManager, mediaUrlList)
        val file = result.getOrNull()
        file?.let { cachedMediaFile ->
            // If file is missing, cleanup.
            if (!cachedMediaFile.exists()) {
                storageOf(cacheManager).remove(cachedMediaFile)
                return Result.success(null)
            } else {
                withContext(storageOf(cacheManager).context.ioContext()) {
                    TrackUsageAction(
                        storageOf(cacheManager),
                        cachedMediaFile
                    ).execute()
                }
            }
        }
        return result
    }

}
