/* Stand-in for a bundled Media3 internal (machine-made name); called members only. */
package timing;

/** Turns stream timestamps into playback times: an offset fixed by the first sample. */
public final class TimeAdjuster {
    public static final long UNSET = -9223372036854775807L;
    public long lastAdjusted = UNSET;
    public long offset = UNSET;
    public long firstSampleUs;

    public TimeAdjuster(long firstSampleUs) {
        this.firstSampleUs = firstSampleUs;
    }

    public synchronized long firstSample() {
        return firstSampleUs == Long.MAX_VALUE || firstSampleUs == 9223372036854775806L ? UNSET : firstSampleUs;
    }

    public synchronized long offsetValue() {
        return offset;
    }
}
