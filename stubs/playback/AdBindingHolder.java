/* Stand-in for the ad SDK's copy of Media3's live configuration (MediaItem.LiveConfiguration), renamed in the tree; called members only. */
package playback;

import AudioPlayerHost.AdFragment;

/** The live settings of an item, taken from its builder: target offset in ms (-9223372036854775807L: unset). */
public final class AdBindingHolder {
    public final long targetOffsetMs;

    public AdBindingHolder(AdFragment builder) {
        this.targetOffsetMs = builder.targetOffsetMs;
    }
}
