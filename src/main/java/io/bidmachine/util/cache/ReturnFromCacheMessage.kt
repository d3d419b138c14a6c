/*
 * Builds a log message on demand, naming the URL of a cached-file pair.
 */
package io.bidmachine.util.cache

import java.io.File

private class ReturnFromCacheMessage(private val cachedMediaFile: Pair<String, File>) : () -> String {
    override fun invoke(): String = "Return from cache: ${cachedMediaFile.first}"
}
