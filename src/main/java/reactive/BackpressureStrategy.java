package reactive;

/** Strategies for dealing with a downstream that can't keep up with emissions. */
public enum BackpressureStrategy {
    /**
     * This constant order fixes the ordinals that BackpressureSwitchMap indexes by.
     */
    MISSING,

    ERROR,

    BUFFER,

    DROP,

    LATEST
}
