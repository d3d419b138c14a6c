package mediautil;

/**
 * Turns 33-bit 90 kHz stream timestamps into microseconds on the player's timeline, keeping the
 * offset fixed by the first sample and following the PTS wrap-around.
 */
public final class AppHolder {
    public static final long UNSET = -9223372036854775807L;
    public static final long MAX_PTS_PLUS_ONE = 0x200000000L;

    public final long firstSampleTimestampUs;
    public long offsetUs = UNSET;
    public long lastSampleTimestampUs = UNSET;

    public AppHolder(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    /**
     * The offset fixed by the first setOffset call, or UNSET before it.
     */
    public long getLastTimestamp() {
        return offsetUs;
    }

    /**
     * The first call fixes the offset so that timeUs maps to the first sample timestamp. Returns
     * timeUs moved by that offset.
     */
    public long setOffset(long timeUs) {
        if (timeUs == UNSET) return UNSET;
        if (offsetUs == UNSET) offsetUs = firstSampleTimestampUs - timeUs;
        lastSampleTimestampUs = timeUs;
        return timeUs + offsetUs;
    }

    /**
     * Adjusts a 90 kHz timestamp, choosing the wrap count closest to the last sample.
     */
    public long adjust(long pts90Khz) {
        if (pts90Khz == UNSET) return UNSET;
        if (lastSampleTimestampUs != UNSET) {
            long lastPts = lastSampleTimestampUs * 90000 / 1000000;
            long wrapCount = (lastPts + MAX_PTS_PLUS_ONE / 2) / MAX_PTS_PLUS_ONE;
            long below = pts90Khz + MAX_PTS_PLUS_ONE * (wrapCount - 1);
            long above = pts90Khz + MAX_PTS_PLUS_ONE * wrapCount;
            pts90Khz = Math.abs(below - lastPts) < Math.abs(above - lastPts) ? below : above;
        }
        return setOffset(pts90Khz * 1000000 / 90000);
    }
}
