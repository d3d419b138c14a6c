package scte35;

import mediautil.FlagRecord;

/**
 * Kind 0: a private command (identifier, PTS adjustment). Kind 1: a time signal (PTS time,
 * playback position in microseconds).
 */
public final class ActivityRecord extends SpliceCommand {
    public final long first;
    public final long second;
    public final int kind;

    public ActivityRecord(long first, long second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /**
     * Reads a splice_time(): with the time_specified flag set, the 33-bit PTS plus the adjustment,
     * wrapped to 33 bits; otherwise the unset marker, after one byte.
     */
    public static long readTimestamp(long ptsAdjustment, FlagRecord reader) {
        long firstByte = reader.readUnsignedByte();
        if ((firstByte & 0x80) == 0) {
            return -9223372036854775807L;
        }
        long pts = (firstByte & 1) << 32 | reader.readUnsignedInt();
        return (pts + ptsAdjustment) & 0x1FFFFFFFFL;
    }
}
