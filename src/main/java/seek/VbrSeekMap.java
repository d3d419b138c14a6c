/*
 * Maps between time and byte position using a seekTable whose entry i gives the position reached
 * at i percent of durationUs, scaled so that 256 means dataSize. getTimeUs and getSeekPoints
 * interpolate linearly between neighbouring percent entries, in opposite directions. Without a
 * table, positions map to time 0 and seeks go to startPosition plus minOffset.
 */
package seek;

import app.media.seek.SeekPoint;
import app.media.seek.SeekPoints;

import mediautil.BinarySearch;
import mediautil.Util2;

public final class VbrSeekMap implements SeekMap {
    public final long startPosition;
    public final int minOffset;
    public final long durationUs;
    public final int frameSize;
    public final long dataSize;
    public final long[] seekTable;
    public final long dataEnd;

    public VbrSeekMap(long startPosition, int minOffset, long durationUs, int frameSize, long dataSize, long[] seekTable) {
        this.startPosition = startPosition;
        this.minOffset = minOffset;
        this.durationUs = durationUs;
        this.frameSize = frameSize;
        this.dataSize = dataSize;
        this.seekTable = seekTable;
        // A dataSize of -1 marks an unknown size, and the end position is then -1 as well.
        this.dataEnd = dataSize != -1 ? startPosition + dataSize : -1L;
    }

    @Override // seek.SeekMap
    public final boolean isSeekable() {
        return this.seekTable != null;
    }

    @Override // seek.SeekMap
    public final int getBytesPerFrame() {
        return this.frameSize;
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
        long relativePosition = position - this.startPosition;
        if (!isSeekable() || relativePosition <= this.minOffset) {
            return 0L;
        }
        Util2.checkNotNull(this.seekTable);
        long[] table = this.seekTable;
        // Example: with durationUs 1,000,000 and dataSize 25,600, a relative position of 12,800
        // gives fx 128. If the search lands on point 49, with table[49] 126 and table[50] 130, the
        // fraction is 0.5 between 490,000 and 500,000, so the result is 495,000.
        double fx = (relativePosition * 256.0d) / this.dataSize;
        int point = BinarySearch.binarySearchFloor(table, (long) fx, true);
        long prevPosition = (this.durationUs * point) / 100;
        long prevPositionLength = table[point];
        int nextPoint = point + 1;
        long nextPosition = (this.durationUs * nextPoint) / 100;
        // The last percent point has no next entry, so 256, the scaled end of the data, closes the
        // range.
        long nextPositionLength = point == 99 ? 256L : table[nextPoint];
        // Equal neighbouring entries would divide by zero, so the fraction is 0 and the earlier
        // time is kept.
        double fraction = prevPositionLength == nextPositionLength ? 0.0d : (fx - prevPositionLength) / (nextPositionLength - prevPositionLength);
        return Math.round(fraction * (nextPosition - prevPosition)) + prevPosition;
    }

    @Override // seek.SeekMap
    public final SeekPoints getSeekPoints(long timeUs) {
        if (!isSeekable()) {
            SeekPoint start = new SeekPoint(0L, this.startPosition + this.minOffset);
            return new SeekPoints(start, start);
        }
        long clampedTimeUs = BinarySearch.constrainValue(timeUs, 0L, this.durationUs);
        double percent = (clampedTimeUs * 100.0d) / this.durationUs;
        double scaledPosition = 0.0d;
        if (percent <= 0.0d) {
            scaledPosition = 0.0d;
        } else if (percent >= 100.0d) {
            scaledPosition = 256.0d;
        } else {
            int index = (int) percent;
            Util2.checkNotNull(this.seekTable);
            long previousValue = this.seekTable[index];
            long nextValue = index == 99 ? 256L : this.seekTable[index + 1];
            // Reverses getTimeUs: with the same table, 495,000 gives percent 49.5, a scaled value
            // of 128 and position 12,800.
            scaledPosition = previousValue + ((nextValue - previousValue) * (percent - index));
        }
        long position = Math.round((scaledPosition / 256.0d) * this.dataSize);
        // Keeps the position between minOffset and the last byte, dataSize - 1.
        long clampedPosition = BinarySearch.constrainValue(position, this.minOffset, this.dataSize - 1);
        SeekPoint seekPoint = new SeekPoint(clampedTimeUs, this.startPosition + clampedPosition);
        return new SeekPoints(seekPoint, seekPoint);
    }
}
