package io.bidmachine.util.cache

import android.os.SystemClock
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Sends parallel requests to every URL in [mediaUrlList], collects ping time and content-length,
 * scores each candidate with the configured [CachePolicy], and returns the candidate with the highest
 * composite score, or the smallest one when no score exceeds the threshold. When all requests fail,
 * returns an info for the first URL carrying the elapsed time.
 */
internal suspend fun CacheManager.pickBestFile(
    configuration: CacheConfig,
    mediaUrlList: List<String>
): RemoteMediaFileInfo? = coroutineScope {
    logger.log("MediaFileCacheManager", PickBestFileStartLog(mediaUrlList))
    val config: CacheConfig = configuration
    val policy: CachePolicy = config.clock.policy
    val headRequestTimeout: Duration = config.logger.headRequestTimeout
    // This start time is only used for the fallback returned when every request fails.
    val startTime = SystemClock.elapsedRealtime()
    // All requests run concurrently; awaitAll rethrows a thrown exception, while failed Results
    // simply drop out.
    val asyncList = mediaUrlList.map { async { headRequest(it, headRequestTimeout) } }
    asyncList
        .awaitAll()
        .map { it.getOrNull() }
        .mapIndexedNotNull { i, response ->
            if (response == null) return@mapIndexedNotNull null
            // The index is taken before filtering, so it still matches mediaUrlList order.
            val url = mediaUrlList[i]
            val contentType = response.headers["Content-Type"]?.firstOrNull().orEmpty()
            // A missing or unparsable length becomes Long.MAX_VALUE, so that file ranks last for
            // the size fallback.
            val size = response.headers["Content-Length"]?.firstOrNull()?.toLongOrNull() ?: Long.MAX_VALUE
            RemoteMediaFileInfo(url, response.pingTime, contentType, size)
        }
        .map { info ->
            val pingScore = policy.pingScore.score(info.pingTime.inWholeMilliseconds)
            val sizeScore = policy.sizeScore.score(info.size)
            info.copy(score = sizeScore + pingScore)
        }
        .let { infoList ->
            val endTime = SystemClock.elapsedRealtime()
            // This is empty when all requests failed; first() throws if mediaUrlList is empty too.
            if (infoList.isEmpty()) {
                RemoteMediaFileInfo(
                    url = mediaUrlList.first(),
                    pingTime = (endTime - startTime).toDuration(DurationUnit.MILLISECONDS)
                )
            } else {
                logger.log("MediaFileCacheManager", DownloadScoreStatLog(infoList))
                // If the top score is not above 0.0001, for example 0.00005, the smallest size
                // wins.
                infoList.maxBy(RemoteMediaFileInfo::score).takeIf { it.score > REQUIRE_SCORE_THRESHOLD }
                    ?: infoList.minBy(RemoteMediaFileInfo::size)
            }
        }
}

private const val REQUIRE_SCORE_THRESHOLD = 0.0001
