/* Stand-in for a bundled ExoPlayer internal (the ad SDK's copy of the media source event listener, machine-made
   name); called members only. */
package events;

import app.media.TrackInfo;

import java.io.IOException;

import media.source2.ParamsHolder;

/**
 * Hears a media source's loads: a load event (its kind in index: 1 started, 0 completed) and a load error; and
 * its media: a new format downstream and media discarded upstream.
 */
public interface AdFragment {
    void onLoadEvent(int windowIndex, ParamsHolder periodId, Analytics loadInfo, TrackInfo mediaLoadData, int index);

    void onLoadError(int windowIndex, ParamsHolder periodId, Analytics loadInfo, TrackInfo mediaLoadData, IOException error, boolean wasCanceled);

    void onDownstreamFormatChanged(int windowIndex, ParamsHolder periodId, TrackInfo mediaLoadData);

    void onUpstreamDiscarded(int windowIndex, ParamsHolder periodId, TrackInfo mediaLoadData);
}
