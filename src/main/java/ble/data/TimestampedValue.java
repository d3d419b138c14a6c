/*
 * Pairs a timestamp with an integer type. Instances order by timestamp alone, so two values with
 * the same timestamp compare equal whatever their type.
 */
package ble.data;

public final class TimestampedValue implements Comparable {
    public final int type;
    public final long timestamp;

    public TimestampedValue(long timestamp, int type) {
        this.timestamp = timestamp;
        this.type = type;
    }

    @Override
    public final int compareTo(Object another) {
        return Long.compare(this.timestamp, ((TimestampedValue)another).timestamp);
    }

}
