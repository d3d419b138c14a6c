/* Stand-in for a bundled Media3 internal (the ad SDK's copy of PlaybackParameters; machine-made name); called members
   only. */
package playerapi;

/** The playback speed and pitch a media clock runs at; the clocks hand it on as it is. */
public class PlaybackParams {
}
