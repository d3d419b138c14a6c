/* Stand-in for the ad SDK's copy of a Media3 internal (machine-made name); called members only.
 * A media clock (MediaClock): the playback position and the parameters it runs at. */
package io.bidmachine.media3.exoplayer;

import playerapi.PlaybackParams;

public interface nul {

    void default_(PlaybackParams playbackParameters);

    PlaybackParams getPlaybackParameters();

    long getPositionUs();

    /** Whether the clock has skipped silence since last asked. */
    boolean throws_();
}
