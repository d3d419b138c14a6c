/* Stand-in for Media3's playback state snapshot (PlaybackInfo) under its minified names, as the player's listener
 * events read it; called members only. */
package androidx.media3.exoplayer;

import java.util.Collections;
import java.util.List;

/**
 * One snapshot of the player's state: what it holds (throws_), the selected tracks (package__2), whether it loads
 * (while_), play-when-ready (continue_) and why it changed (strictfp_), the state (super_: 1 idle, 2 buffering,
 * 3 ready, 4 ended), the suppression reason (volatile_), the speed (interface_) and the error (throw_).
 * A new player holds nothing and is idle.
 */
public final class b0_2 {
    public config.ConfigValue throws_ = config.ConfigValue.EMPTY;
    public Selection package__2 = new Selection();
    public boolean while_;
    public boolean continue_;
    public int strictfp_;
    public int super_ = 1;
    public int volatile_;
    public AudioPlayerHost.PlaybackParameters interface_ = new AudioPlayerHost.PlaybackParameters();
    public ExoPlaybackException throw_;

    /** Playing: ready, asked to play and not suppressed. */
    public boolean private__2() {
        return super_ == 3 && continue_ && volatile_ == 0;
    }

    /** The track selector's result: the track groups selected (finally_); none until media is prepared. */
    public static final class Selection {
        public List<AudioPlayerHost.TrackGroup> finally_ = Collections.emptyList();
    }
}
