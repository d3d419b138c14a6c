/*
 * A callable that maps a URL to a pair of that URL and its cached file. It returns null when
 * cacheManager has none.
 */
package io.bidmachine.util.cache

import java.io.File

private class LookupCachedFile(private val cacheManager: CacheManager) : (String) -> Pair<String, File>? {
    override fun invoke(url: String): Pair<String, File>? {
        val file = cacheManager.getFileForUrl(url)
        if (file != null) {
            return url to file
        }
        return null
    }
}
