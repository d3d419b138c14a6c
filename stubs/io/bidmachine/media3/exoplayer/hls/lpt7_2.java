package io.bidmachine.media3.exoplayer.hls;

import mediasource.TrackGroupSet;

/** Stand-in for the bundled player's HLS sample stream wrapper: its track groups (I), valid once
 *  while_() has checked it is prepared. */
public class lpt7_2 {
    public TrackGroupSet I = new TrackGroupSet(new media.TrackGroupInfo[0]);

    public void while_() {
        if (I == null) {
            throw new IllegalStateException("not prepared");
        }
    }
}
