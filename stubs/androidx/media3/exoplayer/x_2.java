/* Stand-in for a bundled Media3 internal (machine-made name); called members only. */
package androidx.media3.exoplayer;

import android.util.Pair;

import app.media.LoadInfo;
import app.media.PeriodId;
import app.media.TrackInfo;
import subtitle.webvtt.DynamicHolder;

/** Hands a load event on to the source list's listener: kind 0 started, 1 completed, 2 canceled. */
public final class x_2 implements Runnable {
    private final DynamicHolder owner;
    private final Pair target;
    private final LoadInfo loadInfo;
    private final TrackInfo trackInfo;
    private final int kind;

    public x_2(DynamicHolder owner, Pair target, LoadInfo loadInfo, TrackInfo trackInfo, int kind) {
        this.owner = owner;
        this.target = target;
        this.loadInfo = loadInfo;
        this.trackInfo = trackInfo;
        this.kind = kind;
    }

    @Override
    public void run() {
        a0 sources = (a0) owner.secondary;
        int windowIndex = (Integer) target.first;
        PeriodId periodId = (PeriodId) target.second;
        switch (kind) {
            case 0:
                sources.listener.onLoadStarted(windowIndex, periodId, loadInfo, trackInfo);
                break;
            case 1:
                sources.listener.onLoadCompleted(windowIndex, periodId, loadInfo, trackInfo);
                break;
            default:
                sources.listener.onLoadCanceled(windowIndex, periodId, loadInfo, trackInfo);
                break;
        }
    }
}
