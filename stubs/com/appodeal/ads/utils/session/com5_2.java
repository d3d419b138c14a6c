/* Stand-in for a bundled Appodeal internal (a session's state, machine-made name); called members only. */
package com.appodeal.ads.utils.session;

/** A session's state: its counters (default_). */
public final class com5_2 {
    public final com4_2 default_;

    public com5_2(com4_2 stats) {
        this.default_ = stats;
    }

    /** A copy with new counters (the other arguments are the parts a copy keeps). */
    public static com5_2 throws_(com5_2 session, Object first, com4_2 stats, Object third, int mask) {
        return new com5_2(stats != null ? stats : session.default_);
    }
}
