package io.bidmachine.util.cache

import kotlin.time.Duration

/**
 * Requests [mediaUrl] with [headRequestTimeout] to gather the response headers and ping time
 * used for candidate scoring.
 */
internal suspend fun CacheManager.headRequest(mediaUrl: String, headRequestTimeout: Duration) = downloader.download(
    mediaUrl,
    headRequestTimeout
)
