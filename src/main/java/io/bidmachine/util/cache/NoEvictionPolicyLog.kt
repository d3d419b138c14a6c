package io.bidmachine.util.cache

import io.bidmachine.util.file.StorageSpaceStat

/**
 * Log emitted when cleanup is skipped because no eviction policy exists,
 * reporting the free space percentage.
 */
internal class NoEvictionPolicyLog(private val storageSpaceStat: StorageSpaceStat?) : () -> String {

    /**
     * A null storageSpaceStat does not fail here; the template prints "null%" instead.
     */
    override operator fun invoke(): String =
        "Cleanup is skipped due not existing eviction policy (free space ${storageSpaceStat?.freeSpacePercent}%)"
}
