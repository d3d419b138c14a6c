/* Stand-in for a bundled Appodeal internal (a session's counters, machine-made name); called members only. */
package com.appodeal.ads.utils.session;

/** A session's start, end and durations, and the full-screen ads shown in it (package__2). */
public final class com4_2 {
    public final long start;
    public final long end;
    public final long duration;
    public final long uptime;
    public final long package__2;

    public com4_2(long start, long end, long duration, long uptime, long impressions) {
        this.start = start;
        this.end = end;
        this.duration = duration;
        this.uptime = uptime;
        this.package__2 = impressions;
    }

    /** A copy with the impression count given; the times are kept. */
    public static com4_2 throws_(com4_2 stats, long start, long end, long duration, long uptime, long impressions, int mask) {
        return new com4_2(stats.start, stats.end, stats.duration, stats.uptime, impressions);
    }
}
