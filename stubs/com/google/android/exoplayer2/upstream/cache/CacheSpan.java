/* Stand-in for a class of ExoPlayer 2 as an ad SDK carries it (not in the app); called members only.
 * A cached range of one key's content: the video cache's evictor (app.ads2.CacheSpanComparator) orders spans
 * by the time they were last touched, and spans touched at once by their natural order (key, then position). */
package com.google.android.exoplayer2.upstream.cache;

public class CacheSpan implements Comparable<CacheSpan> {
    public final String key;
    public final long position;
    public final long lastTouchTimestamp;

    public CacheSpan(String key, long position, long lastTouchTimestamp) {
        this.key = key;
        this.position = position;
        this.lastTouchTimestamp = lastTouchTimestamp;
    }

    @Override
    public int compareTo(CacheSpan other) {
        if (!key.equals(other.key)) {
            return key.compareTo(other.key);
        }
        return Long.compare(position, other.position);
    }
}
