/*
 * A seek map built from parallel arrays of sample times and byte offsets, in matching index order.
 * getSeekPoints finds the floor entry for a time and pairs it with the following entry, or repeats
 * it when the time matches exactly or the entry is the last one.
 */
package app.media.seek;

import collection.LongArray;
import mediautil.BinarySearch;
import mediautil.Util2;

public final class IndexSeekMap implements SeekMap {
    /**
     * Unlike the arrays, the duration is not final and can be reassigned after construction.
     */
    public long durationUs;
    public final LongArray offsets;
    public final LongArray timesUs;

    /**
     * The two arrays must be the same length. When the first position is above zero, a (0, 0)
     * entry is put in front; for example, times [1000] and positions [500] become [0, 1000] and
     * [0, 500].
     */
    public IndexSeekMap(long[] timesUs, long[] positions, long durationUs) {
        Util2.checkArgument(timesUs.length == positions.length);
        int length = positions.length;
        if (length > 0 && positions[0] > 0) {
            int i = length + 1;
            LongArray longArray = new LongArray(i);
            this.timesUs = longArray;
            LongArray longArray2 = new LongArray(i);
            this.offsets = longArray2;
            longArray.add(0L);
            longArray2.add(0L);
        } else {
            this.timesUs = new LongArray(length);
            this.offsets = new LongArray(length);
        }
        this.timesUs.addAll(timesUs);
        this.offsets.addAll(positions);
        this.durationUs = durationUs;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        LongArray longArray = this.offsets;
        // With no entries, both points are START, and isSeekable reports false.
        if (longArray.size == 0) {
            return new SeekPoints(SeekPoint.START, SeekPoint.START);
        }
        // Example: with times [0, 1000, 2000] and a request for 1500, the floor index is 1, so the
        // result is the point at 1000 followed by the point at 2000.
        int seekPointIndex = BinarySearch.floorIndex(this.timesUs, timeUs);
        LongArray longArray2 = this.offsets;
        long offsetAsLong = longArray2.get(seekPointIndex);
        LongArray longArray3 = this.timesUs;
        SeekPoint seekPoint = new SeekPoint(longArray3.get(seekPointIndex), offsetAsLong);
        if (seekPoint.timeUs == timeUs || seekPointIndex == longArray2.size - 1) {
            return new SeekPoints(seekPoint, seekPoint);
        }
        int i = seekPointIndex + 1;
        return new SeekPoints(seekPoint, new SeekPoint(longArray3.get(i), longArray2.get(i)));
    }

    @Override
    public final boolean isSeekable() {
        return this.offsets.size > 0;
    }
}
