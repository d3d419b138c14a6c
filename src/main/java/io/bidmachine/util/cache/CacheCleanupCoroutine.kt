/*
 * Runs one cache eviction pass. It picks an eviction bracket from the configured list using the
 * current free space, scores each unheld cache file that has metadata, and deletes the files that
 * score below the bracket's threshold. Holder checks and deletions take cacheManager.lock, so a
 * file that is claimed during the pass is not deleted. The stored metadata of each deleted file is
 * removed as well.
 */
package io.bidmachine.util.cache

import io.bidmachine.MathUtils

internal class CacheCleanupCoroutine(
    private val configuration: CacheConfig,
    private val cacheManager: CacheManager
) {

    suspend fun run() {
        val weights = configuration.clock.evictionWeights

        // 1. Handle empty policy list
        if (weights.isEmpty()) {
            cacheManager.logger.log("MediaFileCacheManager", EmptyPolicyListLog())
            return
        }

        // 2. Pick the active weight set based on current free space
        val freeSpaceInfo = cacheManager.fileStorage.statsProvider.freeSpaceInfo()
        val weightBracket = if (freeSpaceInfo != null) {
            val free = freeSpaceInfo.freeSpace
            // A bracket matches when free space lies in [frequencyWeight, ageWeight), and the
            // first match in list order wins. For example, 500 bytes free matches a 100..1000
            // bracket but not a 1000..5000 one.
            weights.firstOrNull { free >= it.frequencyWeight && free < it.ageWeight }
        } else {
            // Free space unknown: fall back to the policy with the highest lower bound
            weights.maxByOrNull { it.frequencyWeight }
        }
        // No bracket covers the current free space, so nothing is evicted.
        if (weightBracket == null) {
            cacheManager.logger.log("MediaFileCacheManager", NoEvictionPolicyLog(freeSpaceInfo))
            return
        }

        // 3. Evict cache files using active weight set
        val cacheFiles = cacheManager.cacheDir.listFiles(CacheFileFilter(cacheManager))
        var cleanedUp = 0
        if (cacheFiles != null) {
            for (cf in cacheFiles) {
                // Skip files held by holders
                val isHeld = synchronized(cacheManager.lock) { cacheManager.fileToOwners[cf.path] != null }
                if (isHeld) {
                    continue
                }
                val cachedMediaFileInfo = storageOf(cacheManager).load(cf)
                // Files without metadata are kept.
                if (cachedMediaFileInfo == null) {
                    continue
                }
                val currentTime = System.currentTimeMillis()
                // The age score is the time in milliseconds since last use, mapped through the
                // bracket's sizeDecay.
                val scoreAge = weightBracket.sizeDecay.decay(
                    (currentTime - cachedMediaFileInfo.lastUsedTime.time).toDouble()
                )
                val frequencyPolicy = weightBracket.frequencyDecay
                // The frequency score is usageFrequency/halfLife clamped to [0,1], times
                // initialValue. For example, 3 uses with halfLife 10 and initialValue 2 give 0.6.
                // A halfLife of 0 yields 0 rather than dividing by zero.
                val scoreFrequency = if (frequencyPolicy.halfLife == 0L) {
                    0.0
                } else {
                    MathUtils.clamp(
                        cachedMediaFileInfo.usageFrequency.toDouble() / frequencyPolicy.halfLife,
                        0.0, 1.0
                    ) * frequencyPolicy.initialValue.toDouble()
                }
                val mimeType = cachedMediaFileInfo.mimeType
                val slashIndex = mimeType.indexOf('/')
                // "video/mp4" gives "video". A type with no slash gives null and is scored with
                // ageDecay.
                val mediaType = if (slashIndex == -1) null else mimeType.substring(0, slashIndex)
                val scoreType = if (mediaType == "video") {
                    weightBracket.pingDecay.decay(cachedMediaFileInfo.sizeBytes.toDouble())
                } else {
                    weightBracket.ageDecay.decay(cachedMediaFileInfo.sizeBytes.toDouble())
                }
                val totalScore = scoreAge + scoreFrequency + scoreType

                // Files scoring under sizeWeight are evicted, and an equal or higher score keeps
                // the file.
                if (totalScore < weightBracket.sizeWeight) {
                    // Ownership is re-checked under the lock because a holder may have claimed the
                    // file since the first check. The delete happens only while the file is still
                    // unowned.
                    val stillFree = synchronized(cacheManager.lock) {
                        (cacheManager.fileToOwners[cf.path] == null).also { if (it) cf.delete() }
                    }
                    if (stillFree) {
                        cleanedUp++
                        storageOf(cacheManager).remove(cf)
                        cacheManager.logger.log("MediaFileCacheManager", RemoveFromCacheLog(cf))
                    }
                }
            }
        }

        cacheManager.logger.log("MediaFileCacheManager", CleanupFinishedLog(cleanedUp))
        // This runs only when the pass reaches its end; the early returns above skip it.
        storageOf(cacheManager).clear()
    }

}
