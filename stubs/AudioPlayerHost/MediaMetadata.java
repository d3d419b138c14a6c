/* Stand-in for Media3's media metadata (MediaMetadata): title and artist. */
package AudioPlayerHost;

public final class MediaMetadata {
    public CharSequence title;
    public CharSequence artist;
}
