/* Stand-in for Media3's media item (MediaItem), named so in the tree; called members only (none). */
package AudioPlayerHost;

public class MediaItem {
}
