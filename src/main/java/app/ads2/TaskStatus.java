package app.ads2;

/** State of a task. */
public enum TaskStatus {
    /**
     * Ordinals follow declaration order: CANCELED is 0, QUEUED is 1 and PROCESSING is 2.
     */
    CANCELED,
    QUEUED,
    PROCESSING,
}
