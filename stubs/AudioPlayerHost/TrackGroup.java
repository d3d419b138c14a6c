/* Stand-in for Media3's track group (TrackGroup): the formats of one group of tracks. */
package AudioPlayerHost;

public final class TrackGroup {
    public final int length;
    public final androidx.media3.common.com2_2[] formats;

    public TrackGroup(androidx.media3.common.com2_2... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
