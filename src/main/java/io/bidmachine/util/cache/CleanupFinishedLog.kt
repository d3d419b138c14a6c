package io.bidmachine.util.cache

import kotlin.jvm.internal.Ref

/** Log emitted when a cleanup pass completes, reporting the total number of files removed. */
internal class CleanupFinishedLog(private val removedFilesCount: Ref.IntRef) : () -> String {

    /**
     * The ref is read at invocation, so this reports the count at logging time, not at
     * construction.
     */
    override operator fun invoke(): String = "Cleanup is finished, total removed count: ${removedFilesCount.element}"
}
