/* Stand-in for the ad SDK's copy of Media3's playlist timeline (PlaylistTimeline) under its minified name; called members only. */
package io.bidmachine.media3.exoplayer;

import java.util.List;

import config.ConfigValue;

import media.source2.SleepRecord;

/** The timeline of a playlist: one window per entry (finally_ of them), walked in list or shuffle order. */
public final class m_2 extends ConfigValue {
    public final List holders;
    public final SleepRecord shuffleOrder;
    public final int finally_;

    public m_2(List holders, SleepRecord shuffleOrder) {
        this.holders = holders;
        this.shuffleOrder = shuffleOrder;
        this.finally_ = holders.size();
    }

    @Override
    public boolean isEmpty() {
        return finally_ == 0;
    }

    /** The first window: the first of the shuffle order when shuffled, else 0; -1 when empty. */
    public int throws_(boolean shuffled) {
        if (isEmpty()) {
            return -1;
        }
        return shuffled ? shuffleOrder.shuffled[0] : 0;
    }
}
