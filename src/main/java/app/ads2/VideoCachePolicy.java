/*
 * Limits how many videos get cached within a rolling time window, using limits chosen by
 * connection type. addDownloadToTimeWindow2 opens a window on the first recorded download and
 * counts each one. isMaxCountForTimeWindowReached2 first clears the count and start time once the
 * window has run out, then compares the count with the limit for mobile or other connections. Both
 * methods share the count and start-time fields, so a check after the window ends starts the next
 * one afresh.
 */
package app.ads2;

public final class VideoCachePolicy {
    public final AdOwnerFragment config;

    /**
     * A start time of 0 means no window is open, so the first download after a reset sets the
     * start time.
     */
    public final void addDownloadToTimeWindow2() {
        AdLog.debug("addDownloadToTimeWindow() - timeWindowStartTimeStamp " + this.timeWindowStartTime + ", timeWindowCachedVideosCount " + this.cachedVideosCount, null);
        if (this.timeWindowStartTime == 0) {
            this.timeWindowStartTime = System.currentTimeMillis();
        }
        this.cachedVideosCount++;
    }

    // Mobile connections use their own window length; the values are stored in seconds.
    public final long getTimeWindowMillis() {
        // With the default 18000 seconds this returns 18,000,000 ms.
        return (this.config == null || this.config.getConnectionType() != ConnectionType.CONNECTION_MOBILE ? this.defaultTimeWindowSeconds : this.mobileTimeWindowSeconds) * 1000;
    }

    public final boolean isMaxCountForTimeWindowReached2() {
        AdLog.debug("resetWindowWhenTimeReached()", null);
        long timeWindowMillis = getTimeWindowMillis();
        // The window resets only once elapsed time is strictly greater than its length. With a
        // 5-hour window, a check at exactly 5 hours keeps the count, while one a millisecond later
        // clears it.
        if (System.currentTimeMillis() - this.timeWindowStartTime > timeWindowMillis) {
            AdLog.debug("resetWindowWhenTimeReached() - timer and count reset", null);
            this.cachedVideosCount = 0;
            this.timeWindowStartTime = 0L;
        }
        int i = this.cachedVideosCount;
        AdOwnerFragment adOwnerFragment = this.config;
        // The limit is reached once the count equals it. With a limit of 10, the check after the
        // tenth recorded download returns true.
        boolean z = i >= (adOwnerFragment == null || adOwnerFragment.getConnectionType() != ConnectionType.CONNECTION_MOBILE ? this.defaultMaxVideos : this.maxVideos);
        if (z) {
            getTimeWindowMillis();
            System.currentTimeMillis();
        }
        AdLog.debug("isMaxCountForTimeWindowReached() - " + z, null);
        return z;
    }

    public VideoCachePolicy(AdOwnerFragment adOwnerFragment) {
        this.config = adOwnerFragment;
    }

    /**
     * 50 MiB, that is 52,428,800 bytes.
     */
    public long maxCacheBytes = 50 * 1024 * 1024;
    public int defaultMaxVideos = 10;
    public int maxVideos = 10;
    public long defaultTimeWindowSeconds = 5 * 3600L;
    public long mobileTimeWindowSeconds = 5 * 3600L;
    /**
     * The window length the configuration starts from (the default one); set with the others.
     */
    public long activeTimeWindowSeconds = 5 * 3600L;
    /**
     * One week, or 604,800 seconds.
     */
    public long cacheExpirySeconds = 7 * 24 * 3600L;
    /**
     * Both methods read and write these two fields to keep the current window.
     */
    public volatile int cachedVideosCount;
    public volatile long timeWindowStartTime;
}
