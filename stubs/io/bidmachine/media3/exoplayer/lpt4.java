/* Stand-in for the ad SDK's copy of Media3's playback internals under minified names: the skip-silence flag (q) and the playback-thread queue (strictfp_); the playback state (x) and the reads of the timeline and ad position. */
package io.bidmachine.media3.exoplayer;

public final class lpt4 implements config.Request {
    public boolean q;
    public final androidx.media3.exoplayer.MessageQueue strictfp_ = new androidx.media3.exoplayer.MessageQueue();
    /** The playback state; the stand-in player holds no media, so its timeline stays empty. */
    public final State x = new State();

    /** The current timeline. */
    public config.ConfigValue private__2() {
        return x.throws_;
    }

    /** Thread check of the calls; the stand-in player is not bound to a thread. */
    public void f() {
    }

    /** Whether an ad is playing. */
    public boolean synchronized_() {
        return x.default_.adGroup != -1;
    }

    /** The ad group of the playing ad, or -1. */
    public int super_() {
        return synchronized_() ? x.default_.adGroup : -1;
    }

    /** The ad of the playing ad in its group, or -1. */
    public int throw_() {
        return synchronized_() ? x.default_.adIndex : -1;
    }

    /** The content position in ms. */
    public long import_() {
        return mediautil.BinarySearch.usToMs(x.instanceof_);
    }

    /** The timeline (throws_), the playing period (default_) and the position in it (instanceof_, us). */
    public static final class State {
        public config.ConfigValue throws_ = config.ConfigValue.EMPTY;
        public PeriodId default_ = new PeriodId();
        public long instanceof_;
    }

    /** The playing period's uid (throws_) and, in an ad, its ad group and ad. */
    public static final class PeriodId {
        public Object throws_;
        public int adGroup = -1;
        public int adIndex = -1;
    }


    /** The surface the player renders video to; null when it has none. */
    public android.view.Surface videoSurface;

    /** Sets the surface the player renders video to (null clears it). */
    public void this_(android.view.Surface surface) {
        videoSurface = surface;
    }
}
