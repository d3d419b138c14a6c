/* Stand-in for the ad SDK's copy of Media3's media metadata (MediaMetadata), renamed in the tree; called members only. */
package playback;

/** A media item's metadata; EMPTY holds none. */
public final class YearlySleepFragment {
    public static final YearlySleepFragment EMPTY = new YearlySleepFragment();
}
