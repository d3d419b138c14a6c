/* Stand-in for a bundled Media3 internal (named so in the tree); called members only. */
package app.media;

import android.util.Pair;

import java.io.IOException;

import androidx.media3.exoplayer.a0;

/** Hands a load error on to the source list's listener, for the resolved window and period. */
public final class LoadErrorTask implements Runnable {
    private final Object owner;
    private final Pair target;
    private final LoadInfo loadInfo;
    private final TrackInfo trackInfo;
    private final IOException error;
    private final boolean wasCanceled;
    private final int kind;

    public LoadErrorTask(subtitle.webvtt.DynamicHolder owner, Pair target, LoadInfo loadInfo, TrackInfo trackInfo, IOException error, boolean wasCanceled, int kind) {
        this.owner = owner;
        this.target = target;
        this.loadInfo = loadInfo;
        this.trackInfo = trackInfo;
        this.error = error;
        this.wasCanceled = wasCanceled;
        this.kind = kind;
    }

    @Override
    public void run() {
        a0 sources = (a0) ((subtitle.webvtt.DynamicHolder) owner).secondary;
        sources.listener.onLoadError((Integer) target.first, (PeriodId) target.second, loadInfo, trackInfo, error, wasCanceled);
    }
}
