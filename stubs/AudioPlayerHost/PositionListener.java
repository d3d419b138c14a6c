/* Stand-in for Media3's player listener (Player.Listener): the events its dispatcher delivers. */
package AudioPlayerHost;

public interface PositionListener {
    void onMediaMetadataChanged(MediaMetadata mediaMetadata);

    void onCues(text.CueGroup cueGroup);

    void onMetadata(androidx.media3.common.Metadata metadata);
}
