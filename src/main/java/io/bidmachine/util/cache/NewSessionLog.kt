package io.bidmachine.util.cache

/** Log message for a cleanup triggered by the new session event. */
internal object NewSessionLog : () -> String {

    /**
     * The message is stateless, so a single object covers every new-session trigger.
     */
    override operator fun invoke(): String = "Cleanup is triggered by new session event"
}
