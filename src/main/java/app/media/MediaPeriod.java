/*
 * Contract for one playable period. It is prepared with a callback and then lists its track
 * groups. It binds track selections to sample streams, seeks, and reports discontinuities, and it
 * adds these to the SequenceLoader operations.
 */
package app.media;

import selection.TrackSelection;

public interface MediaPeriod extends SequenceLoader {

    TrackGroupArray getTrackGroups();

    long selectTracks(
            TrackSelection[] selections,
            boolean[] mayRetainStreamFlags,
            SampleStream[] streams,
            boolean[] streamResetFlags,
            long positionUs);

    long adjustSeekPosition(long position, androidx.media3.exoplayer.h0_2 options);

    long readDiscontinuity();

    long seekToUs(long positionUs);

    void updatePosition(long positionUs);

    void maybeThrowPrepareError();

    void prepare(SourceCallback callback, long positionUs);
}
