package app.device;

/**
 * The state a fetch from the watch (or a file transfer to it) reports with its number: START with the
 * total, DATA with the count so far, SAVE_START and SAVE while the records go into the database, END with
 * 0 on success or a negative code; IS_STARTED answers whether a fetch of the asked type runs.
 * The screens switch on the ordinal, in this order.
 */
public enum SyncPhase {
    START,
    DATA,
    SAVE_START,
    SAVE,
    END,
    IS_STARTED
}
