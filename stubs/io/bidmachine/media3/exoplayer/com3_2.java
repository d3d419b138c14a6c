/* Stand-in for the ad SDK's copy of a Media3 internal (machine-made name); called members only.
 * A renderer (BaseRenderer): b is the track type it renders. */
package io.bidmachine.media3.exoplayer;

public class com3_2 {
    public int b;

    /** The renderer's own media clock; a renderer that keeps none has null. */
    public nul super_() {
        return null;
    }
}
