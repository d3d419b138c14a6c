/* Stand-in for the ad SDK's copy of Media3's clipping builder (MediaItem.ClippingConfiguration.Builder), renamed in the tree; called members only. */
package AudioPlayerHost;

/** Builds an item's clip; a new builder clips nothing (start 0, end Long.MIN_VALUE: to the end). */
public final class DeviceSettingsFragment2 {
    public long startMs;
    public long endMs = Long.MIN_VALUE;
}
