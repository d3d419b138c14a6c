/* Stand-in for a bundled Compose UI internal (machine-made name); called members only. */
package androidx.compose.ui.platform;

/**
 * The ad session's counters as a request body carries them: id (throw_), number (default_), the
 * banner (super_), rewarded (extends_) and interstitial (finally_) counts and the session length
 * in ms (throws_).
 */
public final class p_2 {
    public final Object throw_;
    public final int default_;
    public final int super_;
    public final long throws_;
    public final int extends_;
    public final int finally_;

    public p_2(String sessionId, int sessionNumber, int bannerCount, long sessionLength, int rewardedCount, int interstitialCount) {
        this.throw_ = sessionId;
        this.default_ = sessionNumber;
        this.super_ = bannerCount;
        this.throws_ = sessionLength;
        this.extends_ = rewardedCount;
        this.finally_ = interstitialCount;
    }
}
