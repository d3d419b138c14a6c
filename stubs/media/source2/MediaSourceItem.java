/* Stand-in for the ad SDK's copy of Media3's media source (MediaSource), renamed in the tree; called members only. */
package media.source2;

import playback.ResourceType;

/** The source of one media item. */
public final class MediaSourceItem {
    public final ResourceType mediaItem;

    public MediaSourceItem(ResourceType mediaItem) {
        this.mediaItem = mediaItem;
    }
}
