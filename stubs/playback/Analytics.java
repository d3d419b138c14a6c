/* Stand-in for the ad SDK's copy of Media3's request metadata (MediaItem.RequestMetadata), renamed in the tree; called members only. */
package playback;

/** A media item's request metadata; DEFAULT holds none. */
public final class Analytics {
    public static final Analytics DEFAULT = new Analytics();
}
