/* Stand-in for a bundled Media3 internal (the ad SDK's copy of a renderer's MediaClock; machine-made name); called
   members only. */
package rendererclock;

import playerapi.PlaybackParams;

/** A renderer's own clock. */
public interface RendererClock {

    /** Sets the parameters the clock runs at. */
    void default_(PlaybackParams playbackParameters);
}
