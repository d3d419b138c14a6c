package io.bidmachine.util.cache

import java.io.File

/** Log emitted when a media file is removed from the cache. */
internal class RemoveFromCacheLog(private val mediaFile: File) : () -> String {

    /**
     * Only the name is logged, so files with the same name in different folders look identical.
     */
    override operator fun invoke(): String = "Remove from cache: ${mediaFile.name}"
}
