/* Stand-in for the ad SDK's copy of Media3's media item (MediaItem), renamed in the tree; called members only. */
package playback;

/** One item to play: its id, clipping, where it is loaded from (null without a uri), live settings, metadata and request metadata. */
public final class ResourceType {
    public final String mediaId;
    public final ChartFragment clipping;
    public final AppHolder localConfiguration;
    public final AdBindingHolder liveConfiguration;
    public final YearlySleepFragment metadata;
    public final Analytics requestMetadata;

    public ResourceType(String mediaId, ChartFragment clipping, AppHolder localConfiguration, AdBindingHolder liveConfiguration,
            YearlySleepFragment metadata, Analytics requestMetadata) {
        this.mediaId = mediaId;
        this.clipping = clipping;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.metadata = metadata;
        this.requestMetadata = requestMetadata;
    }
}
