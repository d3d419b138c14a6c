/*
 * Removes a URL source's cached files through the repository's cache manager.
 */
package io.bidmachine.rendering.internal.repository

import ads.model.UrlMediaSource

internal suspend fun MediaRepository.removeMediaFor(
    request: UrlMediaSource,
): Result<Any?> {
    // A missing cache manager gives a failed Result rather than a no-op.
    val manager =
        mediaFileCacheManager
            ?: return Result.failure(IllegalStateException("`MediaFileCacheManager` not found, check initialization"))
    return manager.removeFiles(request.urls)
}
