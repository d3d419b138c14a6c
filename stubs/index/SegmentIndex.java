/* Stand-in for a bundled Media3 DASH internal (the segment index of a representation); called members only. */
package index;

import manifest.SegmentUri;

/** Maps a representation's media times to its segments (numbers, times, durations, URIs). */
public interface SegmentIndex {
    long getAvailableSegmentCount(long periodDurationUs, long nowUnixTimeUs);

    long getDurationUs(long segmentNum, long periodDurationUs);

    long getFirstAvailableSegmentNum(long periodDurationUs, long nowUnixTimeUs);

    long getFirstSegmentNum();

    long getNextSegmentAvailableTimeUs(long periodDurationUs, long nowUnixTimeUs);

    long getSegmentCount(long periodDurationUs);

    long getSegmentNum(long timeUs, long periodDurationUs);

    SegmentUri getSegmentUrl(long segmentNum);

    long getTimeUs(long segmentNum);

    boolean isExplicit();
}
