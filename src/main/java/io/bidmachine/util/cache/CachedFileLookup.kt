package io.bidmachine.util.cache

import kotlinx.coroutines.withContext

/**
 * Looks up the cached file for [mediaUrl] and, if one exists, continues on the manager's dispatcher
 * with it; returns `null` when there is no cached file.
 */
internal suspend fun CacheManager.cachedFileLookup(mediaUrl: String) = getFileForUrl(mediaUrl)?.let { file ->
    withContext(dispatchers.dispatcher()) {
        // A missing file returns null before any switch; otherwise the result is built on the
        // manager's dispatcher.
        MediaFileFetchCoroutine(manager = this@cachedFileLookup, mediaFile = file)
    }
}
