/* Stand-in for a bundled Media3 internal (the media source event listener, named so in the tree); called members only. */
package app.media;

import java.io.IOException;

public interface DeleteFileTask {
    void onLoadStarted(int windowIndex, PeriodId periodId, LoadInfo loadInfo, TrackInfo trackInfo);

    void onLoadCompleted(int windowIndex, PeriodId periodId, LoadInfo loadInfo, TrackInfo trackInfo);

    void onLoadCanceled(int windowIndex, PeriodId periodId, LoadInfo loadInfo, TrackInfo trackInfo);

    void onLoadError(int windowIndex, PeriodId periodId, LoadInfo loadInfo, TrackInfo trackInfo, IOException error, boolean wasCanceled);

    void onUpstreamDiscarded(int windowIndex, PeriodId periodId, TrackInfo trackInfo);

    void onDownstreamFormatChanged(int windowIndex, PeriodId periodId, TrackInfo trackInfo);
}
