/* Stand-in for the ad SDK's copy of Media3's playlist update message (MediaSourceListUpdateMessage) under its minified name; called members only. */
package io.bidmachine.media3.exoplayer;

import java.util.List;

import media.source2.SleepRecord;

/** The playlist sent to the playback thread: entries, shuffle order, start entry and start position (us). */
public final class lpt6 {
    public final List holders;
    public final SleepRecord shuffleOrder;
    public final int windowIndex;
    public final long positionUs;

    public lpt6(List holders, SleepRecord shuffleOrder, int windowIndex, long positionUs) {
        this.holders = holders;
        this.shuffleOrder = shuffleOrder;
        this.windowIndex = windowIndex;
        this.positionUs = positionUs;
    }
}
