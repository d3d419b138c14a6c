/* Stand-in for the ad SDK's copy of Media3's live configuration builder (MediaItem.LiveConfiguration.Builder), renamed in the tree; called members only. */
package AudioPlayerHost;

/** Builds an item's live settings; a new builder leaves the target offset unset (-9223372036854775807L). */
public final class AdFragment {
    public long targetOffsetMs = -9223372036854775807L;
}
