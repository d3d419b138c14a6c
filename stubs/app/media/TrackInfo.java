/* Stand-in for Media3's candidate track of a selection (DefaultTrackSelector.TrackInfo): one track of a group with its support flags. */
package app.media;

import AudioPlayerHost.TrackGroup;
import selection.SelectionParameters;

public final class TrackInfo {
    public final int rendererIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final SelectionParameters parameters;
    public final int formatSupport;
    // The tree also names the ad SDK's copy of a load's media data so: its data and track type, format, selection
    // reason and data, and media start and end times (ms).
    public final int dataType;
    public final int trackType;
    public final io.bidmachine.media3.common.com2_2 trackFormat;
    public final int trackSelectionReason;
    public final Object trackSelectionData;
    public final long mediaStartTimeMs;
    public final long mediaEndTimeMs;

    public TrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex, SelectionParameters parameters, int formatSupport) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.dataType = 0;
        this.trackType = -1;
        this.trackFormat = null;
        this.trackSelectionReason = 0;
        this.trackSelectionData = null;
        this.mediaStartTimeMs = Long.MIN_VALUE + 1;
        this.mediaEndTimeMs = Long.MIN_VALUE + 1;
    }

    /** A load's media data (the other role of this name): no track of a selection. */
    public TrackInfo(int dataType, int trackType, io.bidmachine.media3.common.com2_2 trackFormat, int trackSelectionReason,
            Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs) {
        this.rendererIndex = -1;
        this.trackGroup = null;
        this.trackIndex = -1;
        this.parameters = null;
        this.formatSupport = 0;
        this.dataType = dataType;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.mediaStartTimeMs = mediaStartTimeMs;
        this.mediaEndTimeMs = mediaEndTimeMs;
    }
}
