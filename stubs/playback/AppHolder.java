/* Stand-in for the ad SDK's copy of Media3's local configuration (MediaItem.LocalConfiguration), renamed in the tree; called members only. */
package playback;

import android.net.Uri;

import java.util.List;

/** Where an item is loaded from: uri, mime type, DRM and ad settings, stream keys, custom cache key, subtitles, image duration. */
public final class AppHolder {
    public final Uri uri;
    public final String mimeType;
    public final Object drmConfiguration;
    public final List streamKeys;
    public final String customCacheKey;
    public final List subtitleConfigurations;
    public final long imageDurationMs;

    public AppHolder(Uri uri, String mimeType, Object drmConfiguration, List streamKeys, String customCacheKey,
            List subtitleConfigurations, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drmConfiguration = drmConfiguration;
        this.streamKeys = streamKeys;
        this.customCacheKey = customCacheKey;
        this.subtitleConfigurations = subtitleConfigurations;
        this.imageDurationMs = imageDurationMs;
    }
}
