/*
 * Maps between playback time and byte offset using the parallel arrays timesUs and offsets, where
 * entry i of each describes the same chunk. getTimeUs searches offsets and reads the matching
 * time, and getSeekPoints searches times and returns one or two neighbouring points. The map
 * always reports itself seekable.
 */
package seek;

import app.media.seek.SeekPoint;
import app.media.seek.SeekPoints;

import mediautil.BinarySearch;

public final class ChunkSeekMap implements SeekMap {
    public final long dataEnd;
    public final long durationUs;
    public final int count;
    public final long[] offsets;
    public final long[] timesUs;

    public ChunkSeekMap(long[] timesUs, long[] offsets, long durationUs, long dataEnd, int count) {
        this.timesUs = timesUs;
        this.offsets = offsets;
        this.durationUs = durationUs;
        this.dataEnd = dataEnd;
        this.count = count;
    }

    @Override // seek.SeekMap
    public final boolean isSeekable() {
        return true;
    }

    @Override // seek.SeekMap
    public final int getBytesPerFrame() {
        return this.count;
    }

    @Override // seek.SeekMap
    public final long getDataEndPosition() {
        return this.dataEnd;
    }

    @Override // seek.SeekMap
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override // seek.SeekMap
    public final long getTimeUs(long position) {
        // The index found in offsets is read directly from timesUs, so the two arrays must line up
        // entry for entry.
        int index = BinarySearch.binarySearchFloor(this.offsets, position, true);
        return this.timesUs[index];
    }

    @Override // seek.SeekMap
    public final SeekPoints getSeekPoints(long timeUs) {
        int index = BinarySearch.binarySearchFloor(this.timesUs, timeUs, true);
        SeekPoint firstSeekPoint = new SeekPoint(this.timesUs[index], this.offsets[index]);
        // One point is enough when the found entry is at or past the target, or is the last one.
        // For example, with times {0, 1000, 2000} and a target of 1500 that lands on 1000, the
        // next entry adds a point at 2000.
        if (this.timesUs[index] >= timeUs || index == this.timesUs.length - 1) {
            return new SeekPoints(firstSeekPoint, firstSeekPoint);
        }
        int secondIndex = index + 1;
        SeekPoint secondHeartPoint = new SeekPoint(this.timesUs[secondIndex], this.offsets[secondIndex]);
        return new SeekPoints(firstSeekPoint, secondHeartPoint);
    }
}
