package io.bidmachine.util.cache

/** Log emitted when cleanup is skipped because the eviction policy list is empty. */
internal object EmptyPolicyListLog : () -> String {

    /**
     * Separate from NoEvictionPolicyLog: this covers an empty list, not an absent policy.
     */
    override operator fun invoke(): String = "Cleanup is skipped due to empty eviction policy list"
}
