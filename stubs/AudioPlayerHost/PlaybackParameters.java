/* Stand-in for Media3's playback parameters (PlaybackParameters), named so in the tree; called members only. */
package AudioPlayerHost;

/** The playback speed and pitch a media clock runs at; the clocks hand it on as it is. */
public final class PlaybackParameters {
}
