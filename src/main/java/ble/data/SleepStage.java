package ble.data;

/**
 * The stage of one sleep record as the watch reports it: its state 0 to 8, in that order.
 */
public enum SleepStage {
    activity, enter, wake, rem, light, deep, quit, unknown, summary;

    /** The watch's state code of this stage. */
    public int getValue() {
        return ordinal();
    }
}
