package app.ads2

import com.google.android.exoplayer2.upstream.cache.CacheSpan

// Orders spans by last touch time, falling back to the span's natural order
internal object CacheSpanComparator : (CacheSpan, CacheSpan) -> Int {
    override fun invoke(span1: CacheSpan, span2: CacheSpan): Int {
        val d = span1.lastTouchTimestamp - span2.lastTouchTimestamp
        if (d == 0L) {
            return span1.compareTo(span2)
        }
        // The sign comes from a direct comparison because d can overflow when the timestamps are
        // far apart.
        return if (span1.lastTouchTimestamp < span2.lastTouchTimestamp) -1 else 1
    }
}
