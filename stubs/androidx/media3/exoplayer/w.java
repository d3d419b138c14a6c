/* Stand-in for a bundled Media3 internal (machine-made name); called members only. */
package androidx.media3.exoplayer;

import android.util.Pair;

import app.media.PeriodId;
import app.media.TrackInfo;
import subtitle.webvtt.DynamicHolder;

/** Hands a format event on to the source list's listener: kind 0 downstream format changed, 1 upstream discarded. */
public final class w implements Runnable {
    private final DynamicHolder owner;
    private final Pair target;
    private final TrackInfo trackInfo;
    private final int kind;

    public w(DynamicHolder owner, Pair target, TrackInfo trackInfo, int kind) {
        this.owner = owner;
        this.target = target;
        this.trackInfo = trackInfo;
        this.kind = kind;
    }

    @Override
    public void run() {
        a0 sources = (a0) owner.secondary;
        int windowIndex = (Integer) target.first;
        PeriodId periodId = (PeriodId) target.second;
        if (kind == 0) {
            sources.listener.onDownstreamFormatChanged(windowIndex, periodId, trackInfo);
        } else {
            sources.listener.onUpstreamDiscarded(windowIndex, periodId, trackInfo);
        }
    }
}
