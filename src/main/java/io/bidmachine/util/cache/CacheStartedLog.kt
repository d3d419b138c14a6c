package io.bidmachine.util.cache

/** Log message for a cleanup triggered by the cache started event. */
internal object CacheStartedLog : () -> String {

    /**
     * The message is a fixed string, so one shared object serves every trigger.
     */
    override operator fun invoke(): String = "Cleanup is triggered by cache started event"
}
