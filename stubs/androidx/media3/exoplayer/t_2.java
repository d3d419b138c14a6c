/* Stand-in for a bundled Media3 internal (machine-made name); called members only. */
package androidx.media3.exoplayer;

/** A queue update of the player as its analytics collector (extends_) hears of it. */
public final class t_2 {
    public final analytics.EventCollector extends_;

    public t_2(analytics.EventCollector collector) {
        this.extends_ = collector;
    }
}
