/* Stand-in for the ad SDK's copy of Media3's clipping properties (MediaItem.ClippingProperties), renamed in the tree; called members only. */
package playback;

import AudioPlayerHost.DeviceSettingsFragment2;

/** The clip of an item, taken from its builder: start and end in ms (end Long.MIN_VALUE: to the end). */
public final class ChartFragment {
    public final long startMs;
    public final long endMs;

    public ChartFragment(DeviceSettingsFragment2 builder) {
        this.startMs = builder.startMs;
        this.endMs = builder.endMs;
    }
}
