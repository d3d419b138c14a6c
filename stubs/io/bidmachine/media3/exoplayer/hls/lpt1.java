package io.bidmachine.media3.exoplayer.hls;

import mediasource.TrackGroupSet;

/** Stand-in for the bundled player's HLS media period: its wrappers (t), how many still prepare (r),
 *  their joined track groups (s) and the callback (q) told when it is prepared or wants to load more. */
public class lpt1 {
    /** The period's owner. */
    public interface Callback {
        void while_(lpt1 period);

        void import_(lpt1 period);
    }

    public Callback q;
    public int r;
    public lpt7_2[] t = new lpt7_2[0];
    public TrackGroupSet s;
}
