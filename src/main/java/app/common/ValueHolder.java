package app.common;

/**
 * A sample buffer's mode and its presentation time in microseconds.
 */
public class ValueHolder {
    public final int mode;
    public long baseTimestamp;

    public ValueHolder(int mode) {
        this.mode = mode;
    }
}
