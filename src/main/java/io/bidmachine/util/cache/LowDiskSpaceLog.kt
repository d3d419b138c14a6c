package io.bidmachine.util.cache

/** Log message for a cleanup triggered by the low disk space event. */
internal object LowDiskSpaceLog : () -> String {

    /**
     * The text is stateless, so this object needs no per-call allocation.
     */
    override operator fun invoke(): String = "Cleanup is triggered by low disk space event"
}
